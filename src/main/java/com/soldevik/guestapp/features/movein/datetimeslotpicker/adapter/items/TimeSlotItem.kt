/*
 * Row model for one selectable hour slot, pairing its display text with the Timeslot it picks.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.Timeslot

data class TimeSlotItem(
    val slot: TextResource,
    val timeslot: Timeslot,
    private val position: Position
) : SlotItem {

    /**
     * Only TOP and BOTTOM add spacing around the row; MIDDLE adds neither.
     */
    enum class Position { TOP, MIDDLE, BOTTOM }

    override val itemViewType: Int
        get() = SlotItem.TIME_SLOT_VIEW_TYPE

    val shouldShowTopSpace: Boolean
        get() = position == Position.TOP

    val shouldShowBottomSpace: Boolean
        get() = position == Position.BOTTOM

}
