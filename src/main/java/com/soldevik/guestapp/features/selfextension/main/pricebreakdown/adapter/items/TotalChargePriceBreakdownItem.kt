/*
 * Row holding the total formatted amount, a duration text and a pay-in-full visibility flag,
 * tagged TOTAL_VIEW_TYPE.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.priceformatter.DetailedFormattedPrice

internal data class TotalChargePriceBreakdownItem(
    val amount: DetailedFormattedPrice,
    val duration: TextResource,
    val shouldPayInFullBeVisible: Boolean
) : PriceBreakdownItem {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode and copy
     * parameters.
     */
    override val itemViewType: Int = PriceBreakdownItem.TOTAL_VIEW_TYPE
}
