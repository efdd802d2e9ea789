/*
 * A total row holding only its amount; its label comes from a fixed string resource.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items

import com.soldevik.priceformatter.DetailedFormattedPrice

data class TotalChargeFeeTaxInsuranceTooltipItem(
    val amount: DetailedFormattedPrice,
) : FeeTaxInsuranceTooltipItem {
    override val itemViewType = FeeTaxInsuranceTooltipItem.TOTAL_VIEW_TYPE
}
