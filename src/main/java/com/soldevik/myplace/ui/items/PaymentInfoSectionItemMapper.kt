/*
 * Turns an optional payment timeline into the payment-info section, or into nothing when there is
 * no timeline or its mode is disabled. Only the enabled mode builds an amount row; multi-currency
 * keeps the section without one. The row's label and value come from the timeline amount,
 * formatted by the injected price formatter.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.guestapp.features.myplace.R
import com.soldevik.paymenttimeline.models.PaymentTimeline
import com.soldevik.paymenttimeline.models.PaymentTimelineAmount
import com.soldevik.paymenttimeline.models.PaymentTimelineMode
import com.soldevik.priceformatter.PriceFormatter
import java.math.BigDecimal

class PaymentInfoSectionItemMapper(
    private val priceFormatter: PriceFormatter,
) {

    fun map(paymentTimeline: PaymentTimeline?): MyPlaceItem.PaymentInfoSectionItem? =
        when (paymentTimeline?.mode) {
            null -> null
            PaymentTimelineMode.DISABLED -> null
            PaymentTimelineMode.ENABLED -> MyPlaceItem.PaymentInfoSectionItem(
                amountItem = paymentTimeline.mapAmountItem()
            )
            PaymentTimelineMode.MULTI_CURRENCY -> MyPlaceItem.PaymentInfoSectionItem(
                amountItem = null
            )
        }

    private fun PaymentTimeline.mapAmountItem(): AmountItem? {
        // No amount means no row, though an enabled section is still returned.
        val paymentTimelineAmount: PaymentTimelineAmount = amount ?: return null
        // Once nothing remains to be paid, show the paid amount instead
        val (label, amount) = when {
            // compareTo ignores scale, so a remaining of 0.00 counts as zero: remaining 0.00 and
            // paid 120 show the paid label with 120. A null remaining takes the else branch.
            paymentTimelineAmount.remaining?.compareTo(BigDecimal.ZERO) == 0 ->
                R.string.my_place_payment_info_paid_amount_label to paymentTimelineAmount.paid
            else ->
                R.string.my_place_payment_info_remaining_amount_label to paymentTimelineAmount.remaining
        }
        return AmountItem(
            title = label,
            value = priceFormatter.format(amount, paymentTimelineAmount.currency)
        )
    }
}
