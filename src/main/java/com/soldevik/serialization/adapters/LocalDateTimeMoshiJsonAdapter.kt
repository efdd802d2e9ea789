/*
 * Reads instant strings as UTC wall-clock LocalDateTime values and writes them with the
 * DateFormat.ISO_8601_DATETIME pattern. ZonedDateTimeMoshiJsonAdapter reuses both methods for its
 * own conversions.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.soldevik.guestapp.core.formatter.date.DateFormat
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

internal object LocalDateTimeMoshiJsonAdapter {
    private val dateFormat = DateFormat.ISO_8601_DATETIME
    @FromJson
    fun fromJson(value: String?): LocalDateTime? {
        return if (value != null) {
            parseZonedDateTime(value)
        } else {
            null
        }
    }

    /**
     * Instant.parse requires instant text that carries a zone designator. The instant is then
     * shifted to UTC and the offset is dropped, so the result is the UTC clock time. Text without
     * a zone designator throws a DateTimeParseException.
     */
    private fun parseZonedDateTime(date: String): LocalDateTime {
        return Instant.parse(date).atZone(ZoneOffset.UTC).toLocalDateTime()
    }

    @ToJson
    fun toJson(localDateTime: LocalDateTime?): String? {
        return if (localDateTime != null) {
            localDateTime.format(DateTimeFormatter.ofPattern(dateFormat.pattern))
        } else {
            null
        }
    }
}
