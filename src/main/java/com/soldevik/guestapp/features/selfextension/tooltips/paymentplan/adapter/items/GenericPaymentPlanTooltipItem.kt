package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.core.adapter.LabelField
import com.soldevik.priceformatter.DetailedFormattedPrice

/**
 * Generic payment plan tooltip item
 * @param installments: the installments of this payment plan
 * @param isChecked: a flag indicating whether this item is selected or not
 * @param typeTitle: the type title
 * @param amount: the amount of the selection
 * @param surcharge: the surcharge label
 * @param discountLabel: the discount label of the payment plan, if any
 */
data class GenericPaymentPlanTooltipItem(
    val installments: Installments,
    val isChecked: Boolean,
    val typeTitle: TextResource,
    val amount: DetailedFormattedPrice,
    val surcharge: LabelField,
    val discountLabel: DiscountLabel,
) : PaymentPlanTooltipItem {
    /**
     * The same view type is returned for every instance, whatever its installments or selection.
     */
    override val itemViewType: Int
        get() = PaymentPlanTooltipItem.GENERIC_ITEM_VIEWTYPE

    /**
     * Sealed rather than a nullable price, so hidden and shown discounts are handled exhaustively
     * and only Visible carries an amount.
     */
    sealed class DiscountLabel {
        data object NotVisible : DiscountLabel()

        data class Visible(val amount: DetailedFormattedPrice) : DiscountLabel()
    }
}
