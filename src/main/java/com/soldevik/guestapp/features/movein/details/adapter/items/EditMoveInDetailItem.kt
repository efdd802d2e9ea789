/*
 * Models the move-in detail row that shows the chosen date and time, a time zone label, and
 * whether the row is editable and shows a last-minute-change notice. Any two rows of this class
 * count as the same item. Content equality uses the data-class comparison of all four fields, and
 * getChangePayload names each differing field with its own flag.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.core.adapter.LabelField
import com.soldevik.guestapp.features.movein.details.adapter.diff.EditMoveInDetailItemPayload

data class EditMoveInDetailItem(
    val selectDateTime: TextResource,
    val timeZoneLabel: LabelField,
    val isEditable: Boolean,
    val shouldShowLastMinuteChange: Boolean
) : MoveInDetailItem, DiffableItem {

    override val itemViewType: Int
        get() = MoveInDetailItem.EDIT_VIEW_TYPE

    override fun areItemsTheSame(newItem: DiffableItem): Boolean = newItem is EditMoveInDetailItem

    override fun areContentsTheSame(newItem: DiffableItem): Boolean =
        newItem is EditMoveInDetailItem && newItem == this

    override fun getChangePayload(newItem: DiffableItem): List<Any> {
        val payload = mutableListOf<Any>()
        // When the other item is of a different type, an empty payload list is returned.
        if (newItem !is EditMoveInDetailItem) {
            return payload
        }
        // Flags are added in a fixed order: DATE, TIMEZONE, EDITABLE, LAST_MINUTE_CHANGE. For
        // example, if only isEditable and shouldShowLastMinuteChange differ, the result is
        // [EDITABLE, LAST_MINUTE_CHANGE].
        if (selectDateTime != newItem.selectDateTime) payload.add(EditMoveInDetailItemPayload.DATE)
        if (timeZoneLabel != newItem.timeZoneLabel) {
            payload.add(EditMoveInDetailItemPayload.TIMEZONE)
        }
        if (isEditable != newItem.isEditable) payload.add(EditMoveInDetailItemPayload.EDITABLE)
        if (shouldShowLastMinuteChange != newItem.shouldShowLastMinuteChange) {
            payload.add(EditMoveInDetailItemPayload.LAST_MINUTE_CHANGE)
        }
        return payload
    }
}
