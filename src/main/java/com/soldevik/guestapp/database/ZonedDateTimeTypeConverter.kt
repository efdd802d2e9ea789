/*
 * Stores a ZonedDateTime as epoch milliseconds, keeping the instant but not the zone; values read
 * back are in UTC, and null passes through.
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

object ZonedDateTimeTypeConverter {
    @TypeConverter
    fun fromZonedDateTime(date: ZonedDateTime?): Long? {
        return date?.toInstant()?.toEpochMilli()
    }

    @TypeConverter
    fun toZonedDateTime(value: Long?): ZonedDateTime? {
        return value?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.of("UTC")) }
    }
}
