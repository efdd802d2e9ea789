/*
 * Row pairing a description with a formatted amount, with no info icon or tooltip settings, tagged
 * SUB_CHARGE_EMPHASIZE_VIEW_TYPE.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.priceformatter.DetailedFormattedPrice

internal data class SubChargeEmphasizePriceBreakdownItem(
    val description: TextResource,
    val amount: DetailedFormattedPrice
) : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.SUB_CHARGE_EMPHASIZE_VIEW_TYPE
}
