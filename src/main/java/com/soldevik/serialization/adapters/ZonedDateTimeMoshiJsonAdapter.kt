/*
 * Handles ZonedDateTime as a UTC instant by reusing LocalDateTimeMoshiJsonAdapter in both
 * directions. Decoded values always carry the UTC offset.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

internal object ZonedDateTimeMoshiJsonAdapter {
    @FromJson
    fun fromJson(value: String?): ZonedDateTime? {
        return LocalDateTimeMoshiJsonAdapter.fromJson(value)?.atZone(ZoneOffset.UTC)
    }

    @ToJson
    fun toJson(zonedDateTime: ZonedDateTime?): String? {
        // The value is first shifted to the same instant in UTC, so a time at +02:00 is written as
        // its UTC clock time, two hours earlier.
        val localDateTime = zonedDateTime?.withZoneSameInstant(ZoneOffset.UTC)?.toLocalDateTime()
        return LocalDateTimeMoshiJsonAdapter.toJson(localDateTime)
    }
}
