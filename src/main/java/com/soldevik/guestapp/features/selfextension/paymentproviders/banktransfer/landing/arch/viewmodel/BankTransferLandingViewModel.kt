/*
 * Drives the bank transfer landing screen. LoadData maps the term plan, end date and installments
 * into summary rows, fetches the payment provider configuration to build a reservation notice,
 * then records a landing page view. StartFlow emits a navigation event to bank details and records
 * the tap. Nothing appears until LoadData runs, because the initial state is empty.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItemMapper
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferAnalyticsTracker
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferEventTitle
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferPageViewTitle
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class BankTransferLandingViewModel @Inject constructor(
    private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
    private val paymentSummaryItemMapper: PaymentSummaryItemMapper,
    private val bankTransferAnalyticsTracker: BankTransferAnalyticsTracker,
) : BaseViewModel<BankTransferLandingState, BankTransferLandingIntent, BankTransferLandingUIEvent>() {

    /**
     * Starts with no rows and no notice, so the screen stays blank until LoadData fills both.
     */
    override fun initialState() = BankTransferLandingState(
        items = emptyList(),
        notice = null,
    )

    override suspend fun handleIntent(intent: BankTransferLandingIntent) {
        when (intent) {
            is BankTransferLandingIntent.LoadData -> handleLoadData(intent)
            BankTransferLandingIntent.StartFlow -> handleStartFlow()
        }
    }

    private suspend fun handleLoadData(intent: BankTransferLandingIntent.LoadData) {
        val items = paymentSummaryItemMapper.mapToLandingSummary(
            termPlansPaymentMethodsInfo = intent.termPlansPaymentMethodsInfo,
            endDate = intent.endDate,
            installments = intent.installments,
        )

        // If getOrThrow throws, handleLoadData exits before emitStateSafe, so the state keeps its
        // previous items and notice and no page view is tracked.
        val paymentProviderConfigurations = getPaymentProviderConfigurationUseCase(Unit).getOrThrow()

        // Items and notice are replaced in a single state copy, and the bank configuration's
        // holdApartmentTimeout fills the argument of the reservation message.
        emitStateSafe { state ->
            state.copy(
                items = items,
                notice = TextResource.fromStringId(
                    R.string.self_extension_bank_transfer_will_reserve_property_message,
                    paymentProviderConfigurations.bank.holdApartmentTimeout,
                ),
            )
        }

        bankTransferAnalyticsTracker.pageView(BankTransferPageViewTitle.LANDING)
    }

    /**
     * Leaves the state untouched and emits the navigation event before the tap is tracked.
     */
    private fun handleStartFlow() {
        emitUIEvent(BankTransferLandingUIEvent.NavigateToBankDetails)
        bankTransferAnalyticsTracker.trackEvent(BankTransferEventTitle.LANDING_START_TAPPED)
    }
}
