/*
 * Maps NPSStatus to and from its stored text. A null status is stored as the UNDEFINED value, and
 * text is decoded through NPSStatusMapper.
 */
package com.soldevik.guestapp.database.nps

import androidx.room.TypeConverter
import com.soldevik.enums.NPSStatus
import com.soldevik.enums.NPSStatusMapper

class NPSStatusConverter {
    @TypeConverter
    fun serializeStatus(status: NPSStatus?): String = status?.value ?: NPSStatus.UNDEFINED.value

    @TypeConverter
    fun deserializeStatus(value: String): NPSStatus = NPSStatusMapper.fromValue(value)
}
