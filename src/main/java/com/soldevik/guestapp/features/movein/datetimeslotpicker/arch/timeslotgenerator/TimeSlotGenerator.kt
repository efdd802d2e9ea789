/*
 * Builds hour-long Timeslot values, either for the hour containing one instant or for every hour
 * from a start instant up to a maximum.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.timeslotgenerator

import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.Timeslot
import javax.inject.Inject
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class TimeSlotGenerator @Inject constructor() {

    /**
     * Builds the one-hour slot containing [date]; the last slot of the day ends at [LocalTime.MAX].
     */
    fun generateTimeslot(date: ZonedDateTime): Timeslot {
        val startTime: LocalTime = date.truncatedTo(ChronoUnit.HOURS).toLocalTime()
        // At 23:40 the slot starts at 23:00 and ends at LocalTime.MAX, since adding an hour would
        // wrap to 00:00.
        val endTime = if (startTime.hour == 23) startTime.with(LocalTime.MAX) else startTime.plusHours(1)

        return Timeslot(startTime, endTime)
    }

    fun generateTimeslotWithRange(startDate: ZonedDateTime, maxDate: ZonedDateTime): List<Timeslot> {
        val between = ChronoUnit.HOURS.between(
            startDate, maxDate
        )

        val generateSlot: (Long) -> Timeslot = {
            generateTimeslot(startDate.plusHours(it))
        }

        // The range is inclusive: 10:30 to 13:15 is 2 whole hours, giving slots starting at 10:00,
        // 11:00 and 12:00.
        return (0..between).toList().map(generateSlot)
    }

    companion object {
        const val TIMESLOT_STEP = 1L
    }
}
