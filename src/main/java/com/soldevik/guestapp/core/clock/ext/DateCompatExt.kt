/*
 * Links java.util.Date and TimeZone to ThreeTen types. A Date becomes an Instant, which is then
 * placed in a zone to get local or zoned values, and a ZonedDateTime goes back to a Date through
 * its instant. The zone defaults to the system default.
 */
package com.soldevik.guestapp.core.clock.ext

import java.util.Date
import java.util.TimeZone
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun Date.toInstantCompat(): Instant = DateTimeUtils.toInstant(this)

/**
 * additionalActions runs on the result only for its side effects, and the same immutable value is
 * returned.
 */
fun Date.toLocalDateTime(
    zoneId: ZoneId = ZoneId.systemDefault(),
    additionalActions: (LocalDateTime) -> Unit = {},
): LocalDateTime {
    return LocalDateTime.ofInstant(toInstantCompat(), zoneId)
        .apply(additionalActions)
}

fun Date.toLocalDate(zoneId: ZoneId = ZoneId.systemDefault()): LocalDate {
    return toLocalDateTime(zoneId).toLocalDate()
}

fun Date.toLocalTime(
    zoneId: ZoneId = ZoneId.systemDefault(),
    additionalActions: (LocalTime) -> Unit = {},
): LocalTime {
    return toLocalDateTime(zoneId).toLocalTime()
        .apply(additionalActions)
}

fun Date.toZonedDateTime(
    zoneId: ZoneId = ZoneId.systemDefault(),
    additionalActions: (ZonedDateTime) -> Unit = {},
): ZonedDateTime {
    return toLocalDateTime(zoneId).atZone(zoneId)
        .apply(additionalActions)
}

fun ZonedDateTime.toDate(): Date = DateTimeUtils.toDate(toInstant())

/**
 * SHORT_IDS maps three-letter IDs such as PST to region IDs, so legacy TimeZone IDs can still be
 * parsed.
 */
fun TimeZone.toZoneIdCompat(): ZoneId = ZoneId.of(id, ZoneId.SHORT_IDS)
