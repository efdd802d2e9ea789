/*
 * Builds the header items shown above a payment timeline, picking them by the timeline's mode and
 * by the statuses of its transactions. map branches on mode: disabled gives no items,
 * multi-currency gives only the installment counter, and enabled reads the amounts and splits on
 * whether every transaction is settled. Amount items are formatted through the injected price
 * mapper with the timeline's currency. The installment item is plain text built as "paid/total".
 */
package com.soldevik.paymenttimeline.ui.items

import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.models.PaymentStatus
import com.soldevik.paymenttimeline.models.PaymentTimeline
import com.soldevik.paymenttimeline.models.PaymentTimelineAmount
import com.soldevik.paymenttimeline.models.PaymentTimelineMode
import com.soldevik.paymenttimeline.models.PaymentTimelineTransaction
import com.soldevik.paymenttimeline.models.hasMultipleInstallments
import com.soldevik.priceformatter.DetailedFormattedPriceMapper

/**
 * The formatter is the only field, so one instance can map any number of timelines.
 */
class PaymentTimelineHeaderItemMapper(
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
) {

    fun map(
        paymentTimeline: PaymentTimeline,
        transactions: List<PaymentTimelineTransaction>,
    ): List<PaymentTimelineHeaderItem> = when (paymentTimeline.mode) {
        PaymentTimelineMode.DISABLED -> emptyList()
        // Multi-currency timelines show only the installment count, so their amount is never read
        // on this path.
        PaymentTimelineMode.MULTI_CURRENCY -> mapWhenAmountsMissing(paymentTimeline)
        PaymentTimelineMode.ENABLED -> mapWhenAmountsArePresent(paymentTimeline, transactions)
    }

    private fun mapWhenAmountsMissing(paymentTimeline: PaymentTimeline): List<PaymentTimelineHeaderItem> = buildList {
        add(mapInstallmentsItem(paymentTimeline))
    }

    private fun mapWhenAmountsArePresent(
        paymentTimeline: PaymentTimeline,
        transactions: List<PaymentTimelineTransaction>,
    ): List<PaymentTimelineHeaderItem> {
        // Paid and cancelled both count as settled. An empty transaction list also counts as
        // settled, because all returns true on empty, so it takes the all-paid branch.
        return when (transactions.all { it.status in setOf(PaymentStatus.PAID, PaymentStatus.CANCELLED) }) {
            true -> mapWhenAllPaid(paymentTimeline, transactions)
            false -> mapWhenNotAllPaid(paymentTimeline)
        }
    }

    private fun mapWhenAllPaid(
        paymentTimeline: PaymentTimeline,
        transactions: List<PaymentTimelineTransaction>,
    ): List<PaymentTimelineHeaderItem> = buildList {
        // Enabled mode requires a non-null amount; a null amount throws NullPointerException here.
        val amount = paymentTimeline.amount!!

        add(mapPaidAmountItem(amount, useLargeFonts = true))
        // The counter is added only when there are multiple installments, so a single settled
        // payment shows just the paid amount in large type.
        if (transactions.hasMultipleInstallments()) {
            add(mapInstallmentsItem(paymentTimeline))
        }
    }

    private fun mapWhenNotAllPaid(
        paymentTimeline: PaymentTimeline,
    ): List<PaymentTimelineHeaderItem> = buildList {
        val amount = paymentTimeline.amount!!

        // Insertion order is display order: remaining (large), installments (large), total
        // (small), then paid (small); with remaining 30, total 100 and paid 70, the four items
        // appear in that sequence.
        add(mapRemainingAmountItem(amount))
        add(mapInstallmentsItem(paymentTimeline))
        add(mapTotalAmountItem(amount))
        add(mapPaidAmountItem(amount, useLargeFonts = false))
    }

    /**
     * Remaining Amount
     */
    private fun mapRemainingAmountItem(amount: PaymentTimelineAmount) = PaymentTimelineHeaderItem.Amount(
        useLargeFonts = true,
        value = detailedFormattedPriceMapper.map(amount.remaining, amount.currency),
        label = R.string.payment_timeline_header_remaining_amount_label,
    )

    /**
     * Installments Amount
     */
    private fun mapInstallmentsItem(paymentTimeline: PaymentTimeline) = PaymentTimelineHeaderItem.Text(
        useLargeFonts = true,
        value = "${paymentTimeline.paidTransactions}/${paymentTimeline.totalTransactions}",
        label = R.string.payment_timeline_header_paid_installments_label,
    )

    /**
     * Total Amount
     */
    private fun mapTotalAmountItem(amount: PaymentTimelineAmount) = PaymentTimelineHeaderItem.Amount(
        useLargeFonts = false,
        value = detailedFormattedPriceMapper.map(amount.total, amount.currency),
        label = R.string.payment_timeline_header_total_amount_label,
    )

    /**
     * Paid Amount
     */
    private fun mapPaidAmountItem(
        amount: PaymentTimelineAmount,
        useLargeFonts: Boolean,
    ) = PaymentTimelineHeaderItem.Amount(
        useLargeFonts = useLargeFonts,
        value = detailedFormattedPriceMapper.map(amount.paid, amount.currency),
        label = R.string.payment_timeline_header_paid_amount_label,
    )
}
