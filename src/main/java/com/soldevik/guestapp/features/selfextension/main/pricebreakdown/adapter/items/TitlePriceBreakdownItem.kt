/*
 * Row holding only a title text resource, tagged TITLE_VIEW_TYPE.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

import com.soldevik.core.platform.resources.TextResource

internal data class TitlePriceBreakdownItem(
    val title: TextResource
) : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.TITLE_VIEW_TYPE
}
