/*
 * Maps RatingStatus to and from the text stored in Room's status column.
 */
package com.soldevik.guestapp.database.rating

import androidx.room.TypeConverter
import com.soldevik.enums.RatingStatus
import com.soldevik.enums.RatingStatusMapper

class RatingStatusConverter {
    @TypeConverter
    fun serializeStatus(status: RatingStatus?): String {
        // A null status is stored as UNDEFINED's value.
        return status?.value ?: RatingStatus.UNDEFINED.value
    }

    @TypeConverter
    fun deserializeStatus(value: String?): RatingStatus {
        return RatingStatusMapper.fromValue(value.orEmpty())
    }
}
