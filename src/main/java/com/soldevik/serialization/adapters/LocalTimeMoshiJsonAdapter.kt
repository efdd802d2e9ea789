/*
 * Reads and writes LocalTime values using the TimeFormat.TIME_24_FORMAT pattern. A null passes
 * through unchanged.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.soldevik.guestapp.core.formatter.time.TimeFormat
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

internal object LocalTimeMoshiJsonAdapter {
    private val timeFormat = TimeFormat.TIME_24_FORMAT
    @FromJson
    fun fromJson(value: String?): LocalTime? {
        return if (value != null) {
            LocalTime.parse(value, DateTimeFormatter.ofPattern(timeFormat.pattern))
        } else {
            null
        }
    }

    @ToJson
    fun toJson(time: LocalTime?): String? {
        return if (time != null) {
            // Lowercases the formatted text, so any letters produced by the pattern are written in
            // lowercase.
            time.format(DateTimeFormatter.ofPattern(timeFormat.pattern)).lowercase()
        } else {
            null
        }
    }
}
