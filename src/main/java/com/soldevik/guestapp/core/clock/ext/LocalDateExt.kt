/*
 * Inclusive date comparisons, and conversion of a date's midnight to epoch milliseconds.
 */
package com.soldevik.guestapp.core.clock.ext

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

fun LocalDate.isBeforeOrEqualTo(date: LocalDate): Boolean {
    return isBefore(date) || this == date
}

fun LocalDate.isAfterOrEqualTo(date: LocalDate): Boolean {
    return isAfter(date) || this == date
}

fun LocalDate.toMillis(zoneOffset: ZoneOffset = ZoneOffset.UTC): Long {
    // Midnight is read at the given offset, so 1970-01-02 at UTC gives 86400000.
    return this.atStartOfDay()
        .toInstant(zoneOffset)
        .toEpochMilli()
}
