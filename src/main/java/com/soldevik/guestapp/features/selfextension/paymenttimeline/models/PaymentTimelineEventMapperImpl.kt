/*
 * Turns a self-extension payment plan into a flat, ordered list of timeline events. Payments are
 * sorted by due date, and the installment type decides the layout: none at all, every payment
 * listed, or a shortened monthly view. Both layouts build each payment the same way: an optional
 * title, then a due-date row, then detail rows. A deposit-return row is appended last when a
 * deposit with a usable return-time unit is given. Prices go through the injected price mapper and
 * dates through the date formatter.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.models

import com.soldevik.collections.addIfNotNull
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.DepositReturnTimeTimeUnit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.getPayableItemFor
import com.soldevik.priceformatter.DetailedFormattedPriceMapper

class PaymentTimelineEventMapperImpl(
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val dateFormatter: DateFormatter
) : PaymentTimelineEventMapper {

    /**
     * Being a single lazily created instance lets the contains() check in
     * calculatePaymentSectionItems find this title once it has been added.
     */
    private val firstPaymentTitle: PaymentTimelineEvent.Title by lazy {
        PaymentTimelineEvent.Title(
            title = TextResource.fromStringId(R.string.self_extension_payment_timeline_first_payment)
        )
    }

    private val nextPaymentsTitle: PaymentTimelineEvent.Title by lazy {
        PaymentTimelineEvent.Title(
            title = TextResource.fromStringId(R.string.self_extension_payment_timeline_next_payments)
        )
    }

    override fun calculatePaymentTimeline(
        installments: Installments,
        paymentTimeline: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ): List<PaymentTimelineEvent> {
        val paymentTimelineItems = mutableListOf<PaymentTimelineEvent>()
        // Sorting puts the earliest payment at index 0, so the first-payment title and the "due
        // now" row always go to the earliest due date.
        val sortedPaymentTimeline = paymentTimeline.sortedBy { it.dueDate }
        val paymentSections = when (installments) {
            // These types produce an empty result, so not even the after-move-out deposit row is
            // emitted.
            Installments.UPFRONT,
            Installments.UNDEFINED -> {
                emptyList()
            }

            Installments.TWO,
            Installments.THREE,
            Installments.FOUR,
            Installments.SIX -> {
                calculateFixedInstallments(sortedPaymentTimeline, termPlan, deposit)
            }

            // Monthly plans go through their own builder, which shortens long plans instead of
            // listing every payment.
            Installments.MONTHLY -> {
                calculateMonthlyInstallments(sortedPaymentTimeline, termPlan, deposit)
            }
        }
        paymentTimelineItems.addAll(paymentSections)
        return paymentTimelineItems
    }

    private fun mapPaymentSection(
        payment: PaymentTimeline,
        termPlan: TermPlan,
        deposit: Deposit?,
        title: PaymentTimelineEvent.Title?,
        isFirstPayment: Boolean
    ): List<PaymentTimelineEvent> {
        // Items are added in this order: title, due date, then details. PaymentTimelineItemMapper
        // relies on it to decide spacing after a title.
        val paymentTimelineItems = mutableListOf<PaymentTimelineEvent>()
        paymentTimelineItems.addIfNotNull(title)
        paymentTimelineItems.add(
            mapDueDateItem(
                paymentTimeline = payment,
                deposit = deposit,
                isFirstPayment = isFirstPayment
            )
        )
        paymentTimelineItems.addAll(
            mapPaymentDetailsItems(
                termPlan = termPlan,
                paymentTimeline = payment,
                deposit = deposit,
                isFirstPayment = isFirstPayment
            )
        )
        return paymentTimelineItems
    }

    /**
     * Assigns titles by position: index 0 gets the first-payment title, index 1 the next-payments
     * title, later ones none. For three payments this gives First, due, details, Next, due,
     * details, due, details.
     */
    private fun calculatePaymentSectionItems(
        paymentTimelines: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ): List<PaymentTimelineEvent> {
        var resultPaymentTimelineItems: List<PaymentTimelineEvent> = listOf()
        paymentTimelines.forEachIndexed { index, paymentTimeline ->
            val isFirstPayment = index == 0
            // Only the list built in this call is checked, so a section added later by the caller
            // has to pass its own null title.
            val isNextPaymentsTitleDisplayed = resultPaymentTimelineItems.contains(nextPaymentsTitle)
            val paymentTimelineTitle = when {
                isFirstPayment -> firstPaymentTitle
                !isNextPaymentsTitleDisplayed -> nextPaymentsTitle
                else -> null
            }
            resultPaymentTimelineItems = resultPaymentTimelineItems.plus(
                mapPaymentSection(paymentTimeline, termPlan, deposit, paymentTimelineTitle, isFirstPayment)
            )
        }
        return resultPaymentTimelineItems
    }

    private fun calculateFixedInstallments(
        paymentTimelines: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ): List<PaymentTimelineEvent> {
        val paymentTimeline = mutableListOf<PaymentTimelineEvent>()
        paymentTimeline.addAll(
            calculatePaymentSectionItems(
                paymentTimelines,
                termPlan,
                deposit
            )
        )

        paymentTimeline.addIfNotNull(mapAfterMoveOutItem(deposit))
        return paymentTimeline
    }

    private fun calculateMonthlyInstallments(
        paymentTimelines: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ): List<PaymentTimelineEvent> {
        val paymentTimeline = mutableListOf<PaymentTimelineEvent>()

        // Plans of up to three payments are listed in full. With six payments, only payments 1 and
        // 2, a repeated-payments marker and payment 6 appear, and payments 3 to 5 have no rows.
        if (paymentTimelines.size <= 3) {
            paymentTimeline.addAll(
                calculatePaymentSectionItems(
                    paymentTimelines,
                    termPlan,
                    deposit
                )
            )
        } else {
            // This range is always valid here because the list has at least four entries in this
            // branch.
            val initialPayments = paymentTimelines.subList(0, 2)
            val lastPayment = paymentTimelines.last()

            paymentTimeline.addAll(
                calculatePaymentSectionItems(
                    paymentTimelines = initialPayments,
                    termPlan = termPlan,
                    deposit = deposit
                )
            )

            paymentTimeline.add(
                PaymentTimelineEvent.RepeatedMonthlyPayments(
                    shouldTimelineBeVisible = deposit != null
                )
            )

            paymentTimeline.addAll(
                mapPaymentSection(
                    payment = lastPayment,
                    termPlan = termPlan,
                    deposit = deposit,
                    title = null,
                    isFirstPayment = false,
                )
            )
        }
        paymentTimeline.addIfNotNull(mapAfterMoveOutItem(deposit))
        return paymentTimeline
    }

    private fun mapDueDateItem(
        paymentTimeline: PaymentTimeline,
        deposit: Deposit?,
        isFirstPayment: Boolean
    ): PaymentTimelineEvent {
        // The first payment shows "due now" in place of its formatted date.
        val context = if (isFirstPayment) {
            TextResource.fromStringId(R.string.self_extension_payment_timeline_due_now)
        } else {
            TextResource.fromStringId(
                R.string.self_extension_payment_timeline_due_date,
                dateFormatter.formatDate(
                    paymentTimeline.dueDate,
                    DateFormat.DAY_NUMBER_SHORT_MONTH_LONG_YEAR
                )
            )
        }
        return PaymentTimelineEvent.DueDate(
            dueDate = context,
            amount = detailedFormattedPriceMapper.map(paymentTimeline.amount, paymentTimeline.currency),
            shouldTimelineBeVisible = shouldTimelineBeVisible(
                deposit = deposit,
                isFirstPayment = isFirstPayment
            )
        )
    }

    private fun mapPaymentDetailsItems(
        termPlan: TermPlan,
        paymentTimeline: PaymentTimeline,
        deposit: Deposit?,
        isFirstPayment: Boolean
    ): List<PaymentTimelineEvent> = paymentTimeline.breakdown
        .sortedByDescending { it.amount }
        .mapNotNull { paymentTimelineBreakdown ->
            val payableItem = termPlan.getPayableItemFor(paymentTimelineBreakdown.id) ?: return@mapNotNull null
            PaymentTimelineEvent.PaymentDetail(
                title = TextResource.fromStringId(payableItem.titleResId),
                amount = detailedFormattedPriceMapper.map(
                    paymentTimelineBreakdown.amount,
                    paymentTimelineBreakdown.currency
                ),
                shouldTimelineBeVisible = shouldTimelineBeVisible(
                    deposit = deposit,
                    isFirstPayment = isFirstPayment
                )
            )
        }

    private fun mapAfterMoveOutItem(
        deposit: Deposit?
    ): PaymentTimelineEvent? {
        // Without a deposit there is no after-move-out row.
        if (deposit == null) return null

        val returnTime = deposit.returnTime
        val amountFormatted = detailedFormattedPriceMapper.map(deposit.amount, deposit.currency)
        val durationPluralResId = when (returnTime.timeUnit) {
            DepositReturnTimeTimeUnit.DAY -> {
                R.plurals.self_extension_main_price_breakdown_summary_duration_days
            }
            DepositReturnTimeTimeUnit.WEEK -> {
                R.plurals.self_extension_main_price_breakdown_summary_duration_weeks
            }
            DepositReturnTimeTimeUnit.MONTH -> {
                R.plurals.self_extension_main_price_breakdown_summary_duration_months
            }
            DepositReturnTimeTimeUnit.YEAR -> {
                R.plurals.self_extension_main_price_breakdown_summary_duration_year
            }
            // With an undefined unit the row is skipped entirely, even when a deposit exists.
            DepositReturnTimeTimeUnit.UNDEFINED -> return null
        }
        // returnTime.max serves as both the plural quantity and the format argument. For example,
        // max 2 with WEEK selects the weeks plural for 2.
        val duration = TextResource.fromPluralStringId(durationPluralResId, returnTime.max, returnTime.max)
        return PaymentTimelineEvent.AfterMoveOut(
            amount = amountFormatted,
            duration = duration
        )
    }

    /**
     * Rows of the first payment always show the timeline. Rows of later payments show it only when
     * a deposit is present.
     */
    private fun shouldTimelineBeVisible(
        deposit: Deposit?,
        isFirstPayment: Boolean
    ): Boolean = isFirstPayment || deposit != null
}
