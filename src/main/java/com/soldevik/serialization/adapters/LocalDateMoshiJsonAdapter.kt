/*
 * Reads and writes LocalDate values using the DateFormat.ISO_8601_DATE pattern. A null passes
 * through in both directions.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.soldevik.guestapp.core.formatter.date.DateFormat
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal object LocalDateMoshiJsonAdapter {
    private val dateFormat = DateFormat.ISO_8601_DATE

    @FromJson
    fun fromJson(value: String?): LocalDate? {
        return if (value != null) {
            // A formatter is built from the pattern on each call. Text that does not match the
            // pattern makes LocalDate.parse throw a DateTimeParseException.
            LocalDate.parse(value, DateTimeFormatter.ofPattern(dateFormat.pattern))
        } else {
            null
        }
    }

    @ToJson
    fun toJson(localDate: LocalDate?): String? {
        return if (localDate != null) {
            localDate.format(DateTimeFormatter.ofPattern(dateFormat.pattern))
        } else {
            null
        }
    }
}
