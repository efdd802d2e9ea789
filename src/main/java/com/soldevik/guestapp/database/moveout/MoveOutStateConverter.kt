/*
 * Converts MoveOutState to and from the text stored in the state column.
 */
package com.soldevik.guestapp.database.moveout

import androidx.room.TypeConverter
import com.soldevik.enums.MoveOutState
import com.soldevik.enums.MoveOutStateMapper

class MoveOutStateConverter {
    /**
     * A null state is stored as UNDEFINED's value, so the column never holds null.
     */
    @TypeConverter
    fun serializeType(type: MoveOutState?): String = type?.value ?: MoveOutState.UNDEFINED.value

    /**
     * The mapping from text back to a state is left to MoveOutStateMapper.
     */
    @TypeConverter
    fun deserializeType(value: String): MoveOutState =
        MoveOutStateMapper.fromValue(value)
}
