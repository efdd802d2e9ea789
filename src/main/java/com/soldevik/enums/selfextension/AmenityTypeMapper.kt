/*
 * Matches a string to an AmenityType without regard to case, otherwise returning UNDEFINED.
 */
package com.soldevik.enums.selfextension

object AmenityTypeMapper {

    fun fromValue(value: String): AmenityType {
        return AmenityType.values().firstOrNull {
            // The search stops at the first match, so "pet" yields PET.
            it.value.equals(value, true)
        } ?: AmenityType.UNDEFINED
    }
}
