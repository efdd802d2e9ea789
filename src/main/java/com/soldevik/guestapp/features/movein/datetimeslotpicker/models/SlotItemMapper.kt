/*
 * Turns date slots and time slots into picker list items. Each item holds its display text, the
 * source value and a position. Dates are formatted in their own zone, and times become a
 * start-to-end range. Both methods set the position from the item's index in the same way.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.DateSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.SlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.TimeSlotItem

import java.util.TimeZone

import javax.inject.Inject

import org.threeten.bp.ZonedDateTime

class SlotItemMapper @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val timeFormatter: TimeFormatter
) {

    /**
     * Each date is formatted in the zone its own ZonedDateTime carries, converted to a
     * java.util.TimeZone by its ID.
     */
    fun mapToDateSlots(dateSlots: List<ZonedDateTime>): List<SlotItem> = dateSlots.mapIndexed { index, zonedDateTime ->
        DateSlotItem(
            TextResource.fromText(
                dateFormatter.formatDate(
                    zonedDateTime,
                    DateFormat.DAY_NUMBER_SHORT_MONTH_LONG_YEAR,
                    TimeZone.getTimeZone(zonedDateTime.zone.id)
                )
            ),
            zonedDateTime,
            when (index) {
                // A one-item list gets TOP, not BOTTOM, because index 0 matches this branch first.
                // Two items give TOP then BOTTOM, and an empty list maps to an empty list.
                0 -> DateSlotItem.Position.TOP
                dateSlots.lastIndex -> DateSlotItem.Position.BOTTOM
                else -> DateSlotItem.Position.MIDDLE
            }
        )
    }

    /**
     * The text is the start and end, each formatted on its own and joined by " - ", for example
     * 10:00 - 12:00.
     */
    fun mapToTimeSlots(timeSlots: List<Timeslot>): List<SlotItem> = timeSlots.mapIndexed { index, timeslot ->
        TimeSlotItem(
            TextResource.fromText(
                timeFormatter.formatTime(timeslot.start) + " - " + timeFormatter.formatTime(timeslot.end)
            ),
            timeslot,
            when (index) {
                0 -> TimeSlotItem.Position.TOP
                timeSlots.lastIndex -> TimeSlotItem.Position.BOTTOM
                else -> TimeSlotItem.Position.MIDDLE
            }
        )
    }
}
