/*
 * Maps a nullable string to MultiSelectionType ignoring case; null, empty or unknown input yields
 * UNDEFINED.
 */
package com.soldevik.enums.inbox

object MultiSelectionTypeMapper {
    fun fromValue(value: String?): MultiSelectionType {
        return MultiSelectionType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: MultiSelectionType.UNDEFINED
    }
}
