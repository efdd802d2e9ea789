/*
 * Field-less singleton row tagged SPACE_VIEW_TYPE; every use shares one instance.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

internal object SpacePriceBreakdownItem : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.SPACE_VIEW_TYPE
}
