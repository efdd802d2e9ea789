/*
 * Turns a LoadData intent into the success screen's state and a ClickClose intent into a one-off
 * close event. For LoadData it picks a description text by payment method, asks
 * PaymentSummaryItemMapper for the summary rows, and writes both into state in one update. The
 * initial state has no rows, so the screen must send LoadData before any summary appears.
 */
package com.soldevik.guestapp.features.selfextension.success.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItemMapper
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class SuccessfulPaymentViewModel @Inject constructor(
    private val paymentSummaryItemMapper: PaymentSummaryItemMapper,
) : BaseViewModel<SuccessfulPaymentState, SuccessfulPaymentIntent, SuccessfulPaymentUIEvent>() {

    /**
     * Shown before LoadData is handled, with no summary rows yet.
     */
    override fun initialState(): SuccessfulPaymentState {
        return SuccessfulPaymentState(
            description = TextResource.fromText(""),
            items = listOf(),
        )
    }

    override suspend fun handleIntent(intent: SuccessfulPaymentIntent) {
        when (intent) {
            is SuccessfulPaymentIntent.LoadData -> handleLoadData(intent)
            SuccessfulPaymentIntent.ClickClose -> handleClickClose()
        }
    }

    private fun handleLoadData(intent: SuccessfulPaymentIntent.LoadData) {
        // Only BANK_TRANSFER gets its own text; INSTANT_BANK_TRANSFER, CREDIT_CARD and UNDEFINED
        // all share the instant-payment description. The when has no else branch, so any new
        // PaymentMethodType value must be added here.
        val description = when (intent.paymentMethodType) {
            PaymentMethodType.BANK_TRANSFER -> R.string.self_extension_payment_state_success_bank_transfer_description
            PaymentMethodType.INSTANT_BANK_TRANSFER -> R.string.self_extension_payment_state_success_instant_payment_description
            PaymentMethodType.CREDIT_CARD -> R.string.self_extension_payment_state_success_instant_payment_description
            PaymentMethodType.UNDEFINED -> R.string.self_extension_payment_state_success_instant_payment_description
        }.run { TextResource.fromStringId(this) }

        val items = paymentSummaryItemMapper.mapToSuccessfulPaymentSummary(
            termPlansPaymentMethodsInfo = intent.termPlansPaymentMethodsInfo,
            endDate = intent.endDate,
            installments = intent.installments,
            paymentMethodType = intent.paymentMethodType,
        )

        // Both fields are set in one copy, so the screen never gets the new description without
        // its rows.
        emitStateSafe { currentState -> currentState.copy(description = description, items = items) }
    }

    private fun handleClickClose() {
        emitUIEvent(SuccessfulPaymentUIEvent.CloseClicked)
    }
}
