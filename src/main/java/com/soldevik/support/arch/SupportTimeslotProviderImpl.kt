/*
 * Builds the guest's availability slots as formatted "start - end" strings.
 */
package com.soldevik.support.arch

import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import org.threeten.bp.LocalTime

/**
 * Two-hour ranges from 08:00 to 20:00, each formatted in the guest's time format.
 */
class SupportTimeslotProviderImpl(
    private val timeFormatter: TimeFormatter
) : SupportTimeslotProvider {

    /**
     * until leaves out 20, and step 2 gives 8, 10, 12, 14, 16 and 18, so there are six slots, the
     * last running from 18:00 to 20:00.
     */
    override fun getTimeslots(): List<String> =
        (FIRST_HOUR until LAST_HOUR step SLOT_HOURS).map { hour ->
            val start = timeFormatter.formatTime(LocalTime.of(hour, 0))
            // hour + SLOT_HOURS reaches at most 20, so LocalTime.of stays in range; with a
            // LAST_HOUR above 22 a slot would end at 24 and throw.
            val end = timeFormatter.formatTime(LocalTime.of(hour + SLOT_HOURS, 0))
            "$start - $end"
        }

    private companion object {
        const val FIRST_HOUR = 8
        const val LAST_HOUR = 20
        const val SLOT_HOURS = 2
    }
}
