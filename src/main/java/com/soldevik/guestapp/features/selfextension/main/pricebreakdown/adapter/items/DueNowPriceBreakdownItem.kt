/*
 * Row model holding one formatted amount, tagged with DUE_NOW_VIEW_TYPE so it is told apart from
 * other breakdown rows.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

import com.soldevik.priceformatter.DetailedFormattedPrice

data class DueNowPriceBreakdownItem(
    val amount: DetailedFormattedPrice
) : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.DUE_NOW_VIEW_TYPE
}
