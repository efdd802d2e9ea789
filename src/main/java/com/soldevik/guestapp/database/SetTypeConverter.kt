/*
 * Room converters that store sets of strings or ints as JSON arrays through the shared Moshi
 * instance. Reading builds a Set adapter parameterized by the element type, and null text or JSON
 * null gives an empty set.
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import com.soldevik.serialization.MoshiSerializer
import java.io.IOException

object SetTypeConverter {
    @TypeConverter
    @Throws(IOException::class)
    fun deserializeSetOfStrings(value: String?): Set<String> =
        value?.let {
            MoshiSerializer.delegate.adapter<Set<String>>(
                Types.newParameterizedType(
                    Set::class.java,
                    String::class.java
                )
            ).fromJson(it)
        } ?: setOf()

    @TypeConverter
    @Throws(IOException::class)
    fun deserializeSetOfInts(value: String?): Set<Int> =
        value?.let {
            // javaObjectType gives the boxed Integer class, which is the element type this Set
            // adapter is built for.
            MoshiSerializer.delegate.adapter<Set<Int>>(
                Types.newParameterizedType(
                    Set::class.java,
                    Int::class.javaObjectType
                )
            ).fromJson(it)
        } ?: setOf()

    /**
     * The raw Set adapter writes each element by its runtime type, producing a JSON array that the
     * readers above parse back.
     */
    @TypeConverter
    fun serializeSetOfStrings(status: Set<String>): String =
        MoshiSerializer.delegate.adapter(Set::class.java).toJson(status)

    @TypeConverter
    fun serializeSetOfInts(status: Set<Int>): String =
        MoshiSerializer.delegate.adapter(Set::class.java).toJson(status)
}
