/*
 * Turns payment plan options into tooltip list items. It first sorts the options by a fixed rank
 * for each installment kind, then builds one GenericPaymentPlanTooltipItem per option. Each item
 * gets the total as a formatted price, a surcharge label that is hidden when the surcharge is
 * zero, and a discount label that is hidden when there is no discount. Price and percentage text
 * come from the injected DetailedFormattedPriceMapper and PercentageFormatter.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.selfextension.Installments
import com.soldevik.extensions.isZero
import com.soldevik.guestapp.core.adapter.LabelField
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Discount
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.resources
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PercentageFormatter
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.items.GenericPaymentPlanTooltipItem
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.items.PaymentPlanTooltipItem
import com.soldevik.priceformatter.DetailedFormattedPriceMapper

class PaymentPlanTooltipItemMapper(
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val percentageFormatter: PercentageFormatter,
) {
    /**
     * These ranks only set the display order, so the gaps between them have no effect: UPFRONT (1)
     * comes first and MONTHLY (9) comes last. An Installments value missing from this map falls
     * back to 0 in mapToItem and so sorts ahead of UPFRONT.
     */
    private val installmentsOrder = mapOf(
        Installments.UPFRONT to 1,
        Installments.TWO to 2,
        Installments.THREE to 3,
        Installments.FOUR to 4,
        Installments.SIX to 6,
        Installments.MONTHLY to 9,
    )

    fun mapToItem(paymentPlanOptions: List<PaymentPlanOption>): List<PaymentPlanTooltipItem> {
        // sortedBy is stable, so options with the same rank keep their input order. An empty input
        // gives an empty list, and each option produces exactly one item.
        return paymentPlanOptions.sortedBy { installmentsOrder.getOrDefault(it.installments, 0) }.map { paymentPlanOptionItem ->
            GenericPaymentPlanTooltipItem(
                installments = paymentPlanOptionItem.installments,
                isChecked = paymentPlanOptionItem.isSelected,
                typeTitle = paymentPlanOptionItem.installments.resources.title,
                amount = detailedFormattedPriceMapper.map(
                    amount = paymentPlanOptionItem.grandTotal.amount,
                    currency = paymentPlanOptionItem.grandTotal.currency,
                ),
                surcharge = when {
                    // When isZero reports true, the surcharge row is hidden. Otherwise the
                    // surcharge is formatted as a percentage and passed into the
                    // self_extension_main_surcharge string.
                    paymentPlanOptionItem.surcharge.isZero() -> LabelField.NotVisible
                    else -> LabelField.Visible(
                        TextResource.fromStringId(
                            R.string.self_extension_main_surcharge,
                            percentageFormatter.format(
                                paymentPlanOptionItem.surcharge,
                            ),
                        ),
                    )
                },
                discountLabel = mapDiscount(discount = paymentPlanOptionItem.discount),
            )
        }
    }

    /**
     * A null discount hides the label. Otherwise only the discount amount is shown, formatted in
     * the discount's own currency rather than the grand total's.
     */
    private fun mapDiscount(discount: Discount?): GenericPaymentPlanTooltipItem.DiscountLabel {
        return when (discount) {
            null -> GenericPaymentPlanTooltipItem.DiscountLabel.NotVisible
            else -> GenericPaymentPlanTooltipItem.DiscountLabel.Visible(
                amount = detailedFormattedPriceMapper.map(
                    amount = discount.amount,
                    currency = discount.currency,
                ),
            )
        }
    }
}
