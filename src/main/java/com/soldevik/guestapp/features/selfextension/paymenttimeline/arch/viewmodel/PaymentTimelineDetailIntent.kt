/*
 * Defines the one intent of the payment timeline detail screen, which carries everything the item
 * mapper needs to build its rows; the deposit may be absent.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan

sealed class PaymentTimelineDetailIntent {
    data class LoadData(
        val installments: Installments,
        val paymentTimeline: List<PaymentTimeline>,
        val termPlan: TermPlan,
        val deposit: Deposit?
    ) : PaymentTimelineDetailIntent()
}
