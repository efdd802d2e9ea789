/*
 * Converts the events from PaymentTimelineEventMapper into adapter items. A left-to-right fold
 * lets each item inspect the items already built. A title takes its timeline visibility from the
 * last detail row before it. A due-date row drops its top spacing when it directly follows a
 * title. Other events map one to one with fixed flags.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.models

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.AfterMoveOutPaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.DetailPaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.DueDatePaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.RepeatedPaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.TitlePaymentTimelineItem

import javax.inject.Inject

class PaymentTimelineItemMapper @Inject constructor(
    private val paymentTimelineEventMapper: PaymentTimelineEventMapper
) {

    fun map(
        installments: Installments,
        paymentTimeline: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ): List<PaymentTimelineItem> =
        paymentTimelineEventMapper.calculatePaymentTimeline(
            installments,
            paymentTimeline,
            termPlan,
            deposit
        ).fold(listOf<PaymentTimelineItem>()) { paymentTimelineItems, event ->
            paymentTimelineItems.plus(transformPaymentTimelineEvent(paymentTimelineItems, event))
        }

    private fun transformPaymentTimelineEvent(
        currentList: List<PaymentTimelineItem>,
        paymentTimelineEvent: PaymentTimelineEvent
    ): PaymentTimelineItem = when (paymentTimelineEvent) {
        is PaymentTimelineEvent.Title -> {
            // The first title has no earlier detail row, so its timeline is hidden. The
            // next-payments title follows the first payment's details, which always have a visible
            // timeline, so its timeline shows.
            val lastPaymentDetailItem = currentList.lastOrNull {
                it is DetailPaymentTimelineItem
            } as? DetailPaymentTimelineItem
            TitlePaymentTimelineItem(
                title = paymentTimelineEvent.title,
                shouldHaveBigTitles = true,
                shouldTimelineBeVisible = lastPaymentDetailItem?.shouldTimelineBeVisible == true
            )
        }
        is PaymentTimelineEvent.DueDate -> DueDatePaymentTimelineItem(
            dueDate = paymentTimelineEvent.dueDate,
            amount = paymentTimelineEvent.amount,
            shouldTimelineBeVisible = paymentTimelineEvent.shouldTimelineBeVisible,
            shouldTopExtraSpaceBeVisible = currentList.lastOrNull() !is TitlePaymentTimelineItem
        )
        is PaymentTimelineEvent.PaymentDetail -> DetailPaymentTimelineItem(
            title = paymentTimelineEvent.title,
            amount = paymentTimelineEvent.amount,
            shouldTimelineBeVisible = paymentTimelineEvent.shouldTimelineBeVisible
        )
        is PaymentTimelineEvent.AfterMoveOut -> AfterMoveOutPaymentTimelineItem(
            amount = paymentTimelineEvent.amount,
            duration = paymentTimelineEvent.duration,
            shouldHaveBigTitles = true
        )
        is PaymentTimelineEvent.RepeatedMonthlyPayments -> RepeatedPaymentTimelineItem(
            shouldTimelineBeVisible = paymentTimelineEvent.shouldTimelineBeVisible,
            shouldHaveExtraSpace = true
        )
    }
}
