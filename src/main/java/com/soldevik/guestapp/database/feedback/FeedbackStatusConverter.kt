/*
 * Maps FeedbackStatus to and from its stored string. A null status is written as UNDEFINED's
 * value, so the column never receives null from here.
 */
package com.soldevik.guestapp.database.feedback

import androidx.room.TypeConverter
import com.soldevik.enums.FeedbackStatus
import com.soldevik.enums.FeedbackStatusMapper

class FeedbackStatusConverter {
    @TypeConverter
    fun serializeStatus(status: FeedbackStatus?): String = status?.value ?: FeedbackStatus.UNDEFINED.value

    @TypeConverter
    fun deserializeStatus(value: String): FeedbackStatus = FeedbackStatusMapper.fromValue(value)
}
