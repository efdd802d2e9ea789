/*
 * Field-less singleton row tagged ERROR_VIEW_TYPE; every use shares one instance.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

internal object ErrorPriceBreakdownItem : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.ERROR_VIEW_TYPE
}
