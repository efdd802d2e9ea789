/*
 * Contract for the current local date-time and for the time of day in a given zone.
 */
package com.soldevik.guestapp.core.clock.datetime

import java.util.TimeZone
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

interface TodayLDTProvider {

    val todayLDT: LocalDateTime

    fun now(timezone: TimeZone): LocalTime
}
