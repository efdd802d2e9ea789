/*
 * Case-insensitive lookup by value: "Not_Requested" gives NOT_REQUESTED, and unmatched strings
 * give UNDEFINED.
 */
package com.soldevik.enums

object ManualExtensionStateMapper {
    fun fromValue(value: String): ManualExtensionState = ManualExtensionState.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: ManualExtensionState.UNDEFINED
}
