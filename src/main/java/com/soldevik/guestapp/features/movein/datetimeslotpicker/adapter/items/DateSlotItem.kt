/*
 * Row model for one selectable date in the slot list, holding its display text and start instant.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items

import com.soldevik.core.platform.resources.TextResource
import org.threeten.bp.ZonedDateTime

data class DateSlotItem(
    val slot: TextResource,
    val startDate: ZonedDateTime,
    private val position: Position
) : SlotItem {

    /**
     * Only TOP and BOTTOM change the layout; MIDDLE adds no space on either side.
     */
    enum class Position { TOP, MIDDLE, BOTTOM }

    override val itemViewType: Int
        get() = SlotItem.DATE_SLOT_VIEW_TYPE

    val shouldShowTopSpace: Boolean
        get() = position == Position.TOP

    val shouldShowBottomSpace: Boolean
        get() = position == Position.BOTTOM
}
