/*
 * Room converters that store a LocalDate as its epoch-day count, with list helpers built on those
 * two. Lists of dates become lists of day counts, and a comma-joined string of day counts reads
 * straight back into dates.
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import org.threeten.bp.LocalDate

object LocalDateTypeConverter {
    @TypeConverter
    fun fromLocalDate(date: LocalDate?): Long? {
        return date?.toEpochDay()
    }

    @TypeConverter
    fun toLocalDate(value: Long?): LocalDate? {
        return value?.let { LocalDate.ofEpochDay(it) }
    }

    @TypeConverter
    fun serializeListOfLocalDates(dates: List<LocalDate>?): List<Long>? {
        return dates?.map { fromLocalDate(it)!! }
    }

    @TypeConverter
    fun deserializeListOfLocalDates(list: List<Long>?): List<LocalDate>? {
        return list?.map { toLocalDate(it)!! }
    }

    @TypeConverter
    fun serializeListOfEpoch(dates: List<Long>?): String? {
        return dates
            ?.joinToString(",")
    }

    @TypeConverter
    fun deserializeListOfEpoch(listOfEpoch: String?): List<LocalDate>? {
        // Blank pieces are dropped, so "" gives an empty list and "3," gives only day 3; a
        // non-numeric piece throws NumberFormatException.
        return listOfEpoch
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.map { toLocalDate(it.toLong())!! }
    }
}
