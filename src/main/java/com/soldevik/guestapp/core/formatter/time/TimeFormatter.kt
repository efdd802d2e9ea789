/*
 * Declares turning a date-time, a zoned date-time in a given time zone, or a bare time into text.
 */
package com.soldevik.guestapp.core.formatter.time

import java.util.TimeZone

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

interface TimeFormatter {
    fun formatTime(date: LocalDateTime): String
    fun formatTime(date: ZonedDateTime, timeZone: TimeZone): String
    fun formatTime(time: LocalTime): String
}
