/*
 * Reads today's date in the given time zone and returns its weekday, which can differ from the
 * device zone's weekday near midnight.
 */
package com.soldevik.guestapp.core.clock.day

import java.util.TimeZone
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

object BGDayOfWeekProvider : DayOfWeekProvider {

    override fun currentDayOfWeek(timezone: TimeZone): DayOfWeek {
        return LocalDate.now(ZoneId.of(timezone.id)).dayOfWeek
    }
}
