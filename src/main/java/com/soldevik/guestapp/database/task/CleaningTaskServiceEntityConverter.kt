/*
 * Turns cleaning service lists into JSON strings and back through the shared Moshi serializer, so
 * Room can keep a whole list in one text column.
 */
package com.soldevik.guestapp.database.task

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import com.soldevik.serialization.MoshiSerializer

object CleaningTaskServiceEntityConverter {

    @TypeConverter
    fun toCleaningTaskServices(value: String?): List<CleaningTaskServiceEntity> {
        // A null or blank column reads as an empty list, as does a stored JSON null.
        return if (value.isNullOrBlank()) {
            emptyList()
        } else {
            MoshiSerializer.delegate.adapter<List<CleaningTaskServiceEntity>>(
                Types.newParameterizedType(List::class.java, CleaningTaskServiceEntity::class.java)
            ).fromJson(value) ?: emptyList()
        }
    }

    @TypeConverter
    fun fromCleaningTaskServices(services: List<CleaningTaskServiceEntity>): String {
        // Elements are written by their runtime class through the untyped List adapter.
        return MoshiSerializer.delegate.adapter(List::class.java)
            .toJson(services)
    }
}
