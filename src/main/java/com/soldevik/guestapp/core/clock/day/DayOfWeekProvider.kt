/*
 * Contract for today's weekday as seen in a time zone that the caller chooses.
 */
package com.soldevik.guestapp.core.clock.day

import java.util.TimeZone
import org.threeten.bp.DayOfWeek

interface DayOfWeekProvider {

    fun currentDayOfWeek(timezone: TimeZone): DayOfWeek
}
