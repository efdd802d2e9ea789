/*
 * Case-insensitive lookup by value: "Specified" gives SPECIFIED, and unmatched strings give
 * UNDEFINED.
 */
package com.soldevik.enums

object CheckInStateMapper {
    fun fromValue(value: String): CheckInState = CheckInState.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: CheckInState.UNDEFINED
}
