/*
 * Turns pricing inputs into the ordered adapter items that draw the payment timeline. map asks the
 * injected PaymentTimelineEventMapper for events, then converts them one by one, in order, into at
 * most one item each. The DueDate and Title conversions look at the items already built, so the
 * order of events decides spacing and timeline visibility. PaymentDetail events yield no item.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.models

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.AfterMoveOutPaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.DueDatePaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.RepeatedPaymentTimelineItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.TitlePaymentTimelineItem

import javax.inject.Inject

class PaymentPriceBreakdownTimelineItemMapper @Inject constructor(
    private val paymentTimelineEventMapper: PaymentTimelineEventMapper
) {

    fun map(
        installments: Installments,
        paymentTimeline: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ): List<PaymentTimelineItem> {
        val paymentTimelineEvents = paymentTimelineEventMapper.calculatePaymentTimeline(
            installments = installments,
            paymentTimeline = paymentTimeline,
            termPlan = termPlan,
            deposit = deposit
        )

        // Each event sees only the items from earlier events. For example, [Title,
        // DueDate(visible=true), PaymentDetail, Title] gives a Title with its timeline hidden,
        // because no due date precedes it. The DueDate follows with no top extra space, since the
        // last item is a Title. The PaymentDetail adds nothing, and the final Title has its
        // timeline shown.
        return paymentTimelineEvents.fold(emptyList()) { items, event ->
            items + transformPaymentTimelineEvent(
                currentList = items,
                paymentTimelineEvent = event
            ).asList()
        }
    }

    /**
     * The when is exhaustive over the sealed event class, so adding a subtype forces a branch
     * here. A null result means the event adds nothing to the list.
     */
    private fun transformPaymentTimelineEvent(
        currentList: List<PaymentTimelineItem>,
        paymentTimelineEvent: PaymentTimelineEvent
    ): PaymentTimelineItem? = when (paymentTimelineEvent) {
        is PaymentTimelineEvent.AfterMoveOut -> {
            AfterMoveOutPaymentTimelineItem(
                amount = paymentTimelineEvent.amount,
                duration = paymentTimelineEvent.duration,
                shouldHaveBigTitles = false
            )
        }

        is PaymentTimelineEvent.PaymentDetail -> null

        is PaymentTimelineEvent.DueDate -> {
            // A due date placed directly under a title drops its top extra space.
            val isLastAddedItemATitle = currentList.lastOrNull() is TitlePaymentTimelineItem

            DueDatePaymentTimelineItem(
                dueDate = paymentTimelineEvent.dueDate,
                amount = paymentTimelineEvent.amount,
                shouldTimelineBeVisible = paymentTimelineEvent.shouldTimelineBeVisible,
                shouldTopExtraSpaceBeVisible = !isLastAddedItemATitle
            )
        }

        is PaymentTimelineEvent.Title -> {
            // Searches back through the whole list for the most recent due date item, not just the
            // last item. If no due date item exists yet, the title's timeline is hidden.
            val isLastDueDateVisible = currentList.findLast { it is DueDatePaymentTimelineItem }
                .let { (it as? DueDatePaymentTimelineItem)?.shouldTimelineBeVisible }
                ?: false

            TitlePaymentTimelineItem(
                title = paymentTimelineEvent.title,
                shouldTimelineBeVisible = isLastDueDateVisible,
                shouldHaveBigTitles = false
            )
        }

        is PaymentTimelineEvent.RepeatedMonthlyPayments -> {
            RepeatedPaymentTimelineItem(
                shouldTimelineBeVisible = paymentTimelineEvent.shouldTimelineBeVisible,
                shouldHaveExtraSpace = false
            )
        }
    }

    /**
     * Turns a null item into an empty list and an item into a one-element list, so the fold can
     * always append.
     */
    private fun PaymentTimelineItem?.asList(): List<PaymentTimelineItem> =
        this?.let(::listOf) ?: emptyList()

}
