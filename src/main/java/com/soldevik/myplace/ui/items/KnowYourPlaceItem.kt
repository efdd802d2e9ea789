/*
 * Rows of the know-your-place section: one move-in details row, and one row wrapping each property
 * detail.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.reservation.models.PropertyDetail

sealed class KnowYourPlaceItem {

    data object MoveInDetailsItem : KnowYourPlaceItem() {
        override fun toString(): String {
            return "MoveInDetailsItem"
        }
    }

    data class PropertyDetailsItem(
        val propertyDetail: PropertyDetail,
    ) : KnowYourPlaceItem()
}
