/*
 * Reads the system clock in the default zone on each access, and derives the UTC value from that
 * same reading.
 */
package com.soldevik.guestapp.core.clock.date

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

object CurrentZonedDateTimeProviderImpl : CurrentZonedDateTimeProvider {

    override val currentZonedDateTime: ZonedDateTime
        get() = ZonedDateTime.now()

    override val currentDateTimeUtc: ZonedDateTime
        get() {
            val utc = ZoneId.of("UTC")
            // Keeps the instant and moves the wall time, so 10:00+02:00 becomes 08:00Z.
            return currentZonedDateTime.withZoneSameInstant(utc)
        }
}
