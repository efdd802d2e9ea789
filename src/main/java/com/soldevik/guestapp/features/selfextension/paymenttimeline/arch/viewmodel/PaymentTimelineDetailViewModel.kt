/*
 * Turns a LoadData intent into screen state. handleIntent unpacks the intent's fields and the
 * injected mapper builds the timeline rows. The result then replaces the item list in a state that
 * starts out empty. Each load replaces the rows rather than appending to them.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.paymenttimeline.models.PaymentTimelineItemMapper
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class PaymentTimelineDetailViewModel @Inject constructor(
    private val paymentTimelineItemMapper: PaymentTimelineItemMapper
) : BaseViewModel<PaymentTimelineDetailState, PaymentTimelineDetailIntent, Unit>() {

    override fun initialState(): PaymentTimelineDetailState =
        PaymentTimelineDetailState(emptyList())

    /**
     * Each LoadData is handled in one synchronous step; nothing on this path suspends.
     */
    override suspend fun handleIntent(intent: PaymentTimelineDetailIntent) {
        when (intent) {
            is PaymentTimelineDetailIntent.LoadData -> handleLoadData(
                intent.installments,
                intent.paymentTimeline,
                intent.termPlan,
                intent.deposit
            )
        }
    }

    private fun handleLoadData(
        installments: Installments,
        paymentTimeline: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ) {
        // The deposit is passed through as it is, null included; how a missing deposit shapes the
        // rows is left to the mapper.
        val paymentItems = paymentTimelineItemMapper
            .map(installments, paymentTimeline, termPlan, deposit)

        emitState(currentState.copy(items = paymentItems))
    }
}
