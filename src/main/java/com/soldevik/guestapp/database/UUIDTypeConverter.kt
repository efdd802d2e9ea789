/*
 * Stores a UUID as its standard hyphenated string and parses it back with UUID.fromString.
 */
package com.soldevik.guestapp.database

import androidx.room.TypeConverter
import java.util.UUID

class UUIDTypeConverter {
    @TypeConverter
    fun fromUUID(uuid: UUID): String = uuid.toString()

    @TypeConverter
    fun toUUID(value: String?): UUID = UUID.fromString(value)
}
