/*
 * Case-insensitive lookup by value: "Provided" gives PROVIDED, and unmatched strings give
 * UNDEFINED.
 */
package com.soldevik.enums

object NPSStatusMapper {
    fun fromValue(value: String): NPSStatus = NPSStatus.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: NPSStatus.UNDEFINED
}
