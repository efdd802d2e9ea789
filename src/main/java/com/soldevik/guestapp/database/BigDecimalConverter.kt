/*
 * Room type converters that store BigDecimal as text and read it back. Null passes through
 * unchanged in both directions, and BigDecimal's string form keeps the scale, so 12.50 returns as
 * 12.50.
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import java.math.BigDecimal

object BigDecimalConverter {
    @TypeConverter
    fun fromString(value: String?): BigDecimal? {
        return value?.let { BigDecimal(it) }
    }

    @TypeConverter
    fun toString(bigDecimal: BigDecimal?): String? {
        return bigDecimal?.toString()
    }
}
