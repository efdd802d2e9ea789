/*
 * Room converters that store a LocalTime as seconds since midnight, dropping nanoseconds; for
 * example 01:30:15 becomes 5415.
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import org.threeten.bp.LocalTime

class LocalTimeTypeConverter {
    @TypeConverter
    fun fromLocalTime(time: LocalTime?): Long? {
        return time?.toSecondOfDay()?.toLong()
    }

    @TypeConverter
    fun toLocalTime(value: Long?): LocalTime? {
        return value?.let { LocalTime.ofSecondOfDay(it) }
    }
}
