/*
 * Room converters that store lists of strings or ints as JSON text through the shared Moshi
 * instance and read them back. Writing goes through convertFromList, which stores a null list and
 * an empty list alike as "[]".
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import com.soldevik.serialization.MoshiSerializer

object ListTypeConverter {
    @TypeConverter
    fun convertFromListOfStrings(list: List<String>?): String = convertFromList(list)

    @TypeConverter
    fun convertFromListOfInts(list: List<Int>?): String = convertFromList(list)

    private fun convertFromList(list: List<*>?): String =
        if (list.isNullOrEmpty()) "[]" else MoshiSerializer.delegate.adapter<List<*>>(List::class.java).toJson(list)

    /**
     * Builds a List adapter parameterized by the reified element type; null or blank text, or JSON
     * null, gives an empty list rather than null.
     */
    private inline fun <reified T> convertToList(value: String?): List<T> =
        if(value.isNullOrBlank()) emptyList() else MoshiSerializer.delegate.adapter<List<T>>(
            Types.newParameterizedType(
                List::class.java,
                T::class.java
            )
        ).fromJson(value) ?: emptyList()

    @TypeConverter
    fun convertToListOfStrings(value: String?): List<String> = convertToList(value)

    @TypeConverter
    fun convertToListOfInts(value: String?): List<Int> = convertToList(value)
}
