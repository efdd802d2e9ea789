/*
 * Maps StickyComponentType to and from its text value for Room; a null type is written as
 * UNDEFINED's value, and reading hands the text, null included, to
 * StickyComponentTypeMapper.fromValue.
 */
package com.soldevik.guestapp.database.sticky

import androidx.room.TypeConverter
import com.soldevik.enums.StickyComponentType
import com.soldevik.enums.StickyComponentTypeMapper

class StickyComponentTypeConverter {

    @TypeConverter
    fun serializeType(type: StickyComponentType?): String {
        return type?.value ?: StickyComponentType.UNDEFINED.value
    }

    @TypeConverter
    fun deserializeType(value: String?): StickyComponentType {
        return StickyComponentTypeMapper.fromValue(value)
    }
}
