/*
 * Contract that turns installments, price timeline entries, a term plan and an optional deposit
 * into an ordered list of PaymentTimelineEvent. The list's order matters, because
 * PaymentPriceBreakdownTimelineItemMapper reads events strictly in sequence.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.models

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan

interface PaymentTimelineEventMapper {

    fun calculatePaymentTimeline(
        installments: Installments,
        paymentTimeline: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ): List<PaymentTimelineEvent>

}
