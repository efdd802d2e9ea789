/*
 * Room converters that store a LocalDateTime as epoch milliseconds, treating the wall-clock value
 * as UTC in both directions so it reads back unchanged; null passes through as null.
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class LocalDateTimeTypeConverter {
    private val zone = ZoneOffset.UTC

    @TypeConverter
    fun fromLocalDateTime(date: LocalDateTime?): Long? {
        return date?.toInstant(zone)?.toEpochMilli()
    }

    @TypeConverter
    fun toLocalDateTime(value: Long?): LocalDateTime? {
        return value?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), zone) }
    }
}
