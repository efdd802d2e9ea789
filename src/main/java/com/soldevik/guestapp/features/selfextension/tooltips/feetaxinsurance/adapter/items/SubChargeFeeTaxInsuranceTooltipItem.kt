/*
 * A sub-charge row pairing a text resource description with a detailed formatted price, which the
 * adapter styles on bind.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.priceformatter.DetailedFormattedPrice

data class SubChargeFeeTaxInsuranceTooltipItem(
    val description: TextResource,
    val amount: DetailedFormattedPrice,
) : FeeTaxInsuranceTooltipItem {
    override val itemViewType: Int = FeeTaxInsuranceTooltipItem.SUB_CHARGE_VIEW_TYPE
}
