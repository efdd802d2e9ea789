/*
 * Drives the payment plan tooltip. Intents arrive through handleIntent. Plan options are mapped
 * into list rows and published as state. An installment choice is tracked for analytics, then
 * passed on as a one-off event. Selection never changes the stored rows, so their checked flags
 * stay as mapped until new data is loaded.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanOption
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanTooltipItemMapper
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

class PaymentPlanTooltipViewModel @Inject constructor(
    private val paymentPlanTooltipItemMapper: PaymentPlanTooltipItemMapper,
    private val selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker,
) : BaseViewModel<PaymentPlanTooltipState, PaymentPlanTooltipIntent, PaymentPlanTooltipUIEvent>() {

    override fun initialState(): PaymentPlanTooltipState {
        return PaymentPlanTooltipState(
            items = emptyList(),
        )
    }

    override suspend fun handleIntent(intent: PaymentPlanTooltipIntent) {
        when (intent) {
            is PaymentPlanTooltipIntent.LoadData -> handleLoadData(intent.paymentPlanOptions)
            is PaymentPlanTooltipIntent.SelectInstallment -> handleSelectInstallment(intent.selectedInstallment)
        }
    }

    private fun handleLoadData(paymentPlanOptions: List<PaymentPlanOption>) {
        val items = paymentPlanTooltipItemMapper.mapToItem(paymentPlanOptions)
        // Replaces the row list whole, so a repeated LoadData swaps in the newly mapped rows
        // rather than adding to them.
        emitState(currentState.copy(items = items))
    }

    private fun handleSelectInstallment(selectedInstallment: Installments) {
        selfExtensionAnalyticsTracker.trackSelectPlan(selectedInstallment)
        // The price breakdown is recomputed outside this view model, which only forwards the
        // chosen installment.
        emitUIEvent(PaymentPlanTooltipUIEvent.RecalculatePriceBreakDown(selectedInstallment))
    }
}
