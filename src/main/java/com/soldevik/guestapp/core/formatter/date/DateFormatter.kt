/*
 * Date formatting contract; the zoned overload also takes a target time zone to render the value
 * in.
 */
package com.soldevik.guestapp.core.formatter.date

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import java.util.TimeZone

interface DateFormatter {
    fun formatDate(date: LocalDate, format: DateFormat): String
    fun formatDate(date: LocalDateTime, format: DateFormat): String
    fun formatDate(date: ZonedDateTime, format: DateFormat, timeZone: TimeZone): String
}
