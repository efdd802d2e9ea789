/*
 * A stateless singleton row that supplies only the divider view type, with no diff logic.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

object DividerMoveInDetailItem : MoveInDetailItem {

    override val itemViewType: Int
        get() = MoveInDetailItem.DIVIDER_VIEW_TYPE
}
