/*
 * Extension helpers on ThreeTen ZonedDateTime for inclusive comparisons, epoch milliseconds and
 * day differences; isSameDay and inRange build on the day count and the inclusive comparisons.
 */
package com.soldevik.guestapp.core.clock.ext

import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.Temporal

fun ZonedDateTime.isBeforeOrEqualTo(date: ZonedDateTime): Boolean {
    return isBefore(date) || isEqual(date)
}

fun ZonedDateTime.isAfterOrEqualTo(date: ZonedDateTime): Boolean {
    return isAfter(date) || isEqual(date)
}

fun ZonedDateTime.toEpochMilli(): Long {
    return toInstant().toEpochMilli()
}

/**
 * With ignoreTimeUnits both values are moved to midnight first, so 23:59 to 00:01 the next day
 * counts as 1; without it that pair gives 0, because fewer than 24 hours pass.
 */
fun ZonedDateTime.calculateDaysBetween(date: ZonedDateTime, ignoreTimeUnits: Boolean = true): Long {
    return ChronoUnit.DAYS.between(
        if (ignoreTimeUnits) with(LocalTime.MIN) else this,
        (if (ignoreTimeUnits) date.with(LocalTime.MIN) else date) as Temporal
    )
}

fun ZonedDateTime.isSameDay(date: ZonedDateTime) = calculateDaysBetween(date, true) == 0L

fun ZonedDateTime.inRange(start: ZonedDateTime, end: ZonedDateTime, inclusive: Boolean = true) =
    if (inclusive) isAfterOrEqualTo(start) && isBeforeOrEqualTo(end) else isAfter(start) && isBefore(
        end
    )
