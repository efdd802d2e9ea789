/*
 * Tells DiffUtil how two SlotItem lists relate. Rows of the same subtype match by startDate or by
 * timeslot, and their contents compare by full equality. Changed rows get a list naming which
 * parts differ. A date item and a time item never count as the same row, so a position that
 * switches between them is handled as a remove plus an insert rather than a change.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.diffing

import com.soldevik.guestapp.core.adapter.ViewBindingDiffUtilCallback
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.DateSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.SlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.TimeSlotItem

object SlotItemDiffCallback :
    ViewBindingDiffUtilCallback<SlotItem>() {

    override fun areItemsTheSame(
        oldItem: SlotItem,
        newItem: SlotItem
    ): Boolean {
        return when {

            oldItem is DateSlotItem && newItem is DateSlotItem ->
                oldItem.startDate == newItem.startDate

            oldItem is TimeSlotItem && newItem is TimeSlotItem ->
                oldItem.timeslot == newItem.timeslot

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: SlotItem,
        newItem: SlotItem
    ): Boolean {
        return when {

            oldItem is DateSlotItem && newItem is DateSlotItem -> oldItem == newItem

            oldItem is TimeSlotItem && newItem is TimeSlotItem -> oldItem == newItem

            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted and areContentsTheSame
     * rejected, so both items share a subtype. The else branch returns an empty list for any other
     * pair.
     */
    override fun getChangePayload(
        oldItem: SlotItem,
        newItem: SlotItem
    ): Any? {
        return when {

            oldItem is DateSlotItem && newItem is DateSlotItem -> dateSlotChangePayload(
                oldItem,
                newItem
            )

            oldItem is TimeSlotItem && newItem is TimeSlotItem -> timeSlotChangePayload(
                oldItem,
                newItem
            )

            else -> emptyList<Any>()
        }
    }

    /**
     * Example: with the slot unchanged and shouldShowBottomSpace going from true to false, the
     * result is [SPACES]. If both the slot and a spacer flag change, it is [SLOT, SPACES]. If
     * neither the slot nor the spacer flags differ, the list is empty.
     */
    private fun dateSlotChangePayload(
        oldItem: DateSlotItem,
        newItem: DateSlotItem
    ): List<DateSlotItemPayload> {
        val payloads = mutableListOf<DateSlotItemPayload>()
        if (oldItem.slot != newItem.slot) payloads.add(DateSlotItemPayload.SLOT)
        if (oldItem.shouldShowTopSpace != newItem.shouldShowTopSpace ||
            oldItem.shouldShowBottomSpace != newItem.shouldShowBottomSpace
        ) {
            payloads.add(DateSlotItemPayload.SPACES)
        }
        return payloads
    }

    /**
     * Mirrors dateSlotChangePayload with TimeSlotItemPayload, the entry type TimeSlotViewHolder
     * casts to.
     */
    private fun timeSlotChangePayload(
        oldItem: TimeSlotItem,
        newItem: TimeSlotItem
    ): List<TimeSlotItemPayload> {
        val payloads = mutableListOf<TimeSlotItemPayload>()
        if (oldItem.slot != newItem.slot) payloads.add(TimeSlotItemPayload.SLOT)
        if (oldItem.shouldShowTopSpace != newItem.shouldShowTopSpace ||
            oldItem.shouldShowBottomSpace != newItem.shouldShowBottomSpace
        ) {
            payloads.add(TimeSlotItemPayload.SPACES)
        }
        return payloads
    }
}
