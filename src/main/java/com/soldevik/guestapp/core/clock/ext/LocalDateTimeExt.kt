/*
 * Inclusive date-time comparisons, plus helpers that truncate to minutes or days.
 */
package com.soldevik.guestapp.core.clock.ext

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

fun LocalDateTime.isBeforeOrEqualTo(date: LocalDateTime): Boolean {
    return isBefore(date) || this == date
}

fun LocalDateTime.isAfterOrEqualTo(date: LocalDateTime): Boolean {
    return isAfter(date) || this == date
}

/**
 * Drops seconds and nanos, so 09:15:42.5 becomes 09:15.
 */
fun LocalDateTime.truncatedToMinutes(): LocalDateTime {
    return truncatedTo(ChronoUnit.MINUTES)
}

/**
 * Keeps the date and sets the time to zero, so 14:37:12 becomes 00:00.
 */
fun LocalDateTime.truncatedToDays(): LocalDateTime {
    return truncatedTo(ChronoUnit.DAYS)
}
