/*
 * Row holding a description, a formatted amount and tooltip settings, tagged SUB_CHARGE_VIEW_TYPE.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TooltipType
import com.soldevik.priceformatter.DetailedFormattedPrice

internal data class SubChargePriceBreakdownItem(
    val description: TextResource,
    val amount: DetailedFormattedPrice,
    val shouldShowInfoIcon: Boolean,
    val tooltipType: TooltipType
) : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.SUB_CHARGE_VIEW_TYPE
}
