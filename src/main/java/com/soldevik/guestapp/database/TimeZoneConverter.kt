/*
 * Stores a TimeZone as its ID; reading uses TimeZone.getTimeZone, which returns GMT for an unknown
 * ID instead of failing.
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import java.util.TimeZone

object TimeZoneConverter {
    @TypeConverter
    fun fromTimeZone(timeZone: TimeZone): String = timeZone.id

    @TypeConverter
    fun toTimeZone(value: String?): TimeZone? = value?.let { TimeZone.getTimeZone(it) }
}
