/*
 * Case-insensitive lookup by value; null or unmatched input gives UNDEFINED.
 */
package com.soldevik.enums

object PendingExtensionReasonMapper {
    fun fromValue(value: String?): PendingExtensionReason = PendingExtensionReason.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: PendingExtensionReason.UNDEFINED
}
