/*
 * Gives the current local date-time in the default zone, and the current time of day in a
 * java.util.TimeZone that is turned into a ZoneId by its ID.
 */
package com.soldevik.guestapp.core.clock.datetime

import java.util.TimeZone
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

object BGTodayLDTProvider : TodayLDTProvider {

    override val todayLDT: LocalDateTime get() = LocalDateTime.now()

    override fun now(timezone: TimeZone): LocalTime = LocalTime.now(ZoneId.of(timezone.id))
}
