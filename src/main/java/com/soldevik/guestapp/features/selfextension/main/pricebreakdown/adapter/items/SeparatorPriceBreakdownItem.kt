/*
 * Field-less singleton row tagged SEPARATOR_VIEW_TYPE, so one shared instance serves every use.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

internal object SeparatorPriceBreakdownItem : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.SEPARATOR_VIEW_TYPE
}
