/*
 * Case-insensitive lookup by value: "ENABLED" gives ENABLED, and unmatched strings give UNDEFINED.
 */
package com.soldevik.enums

object MoveOutStateMapper {
    fun fromValue(value: String): MoveOutState = MoveOutState.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: MoveOutState.UNDEFINED
}
