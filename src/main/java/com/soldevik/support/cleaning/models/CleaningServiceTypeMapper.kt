/*
 * Turns a string into a CleaningServiceType, ignoring case; null or unmatched values give
 * UNDEFINED.
 */
package com.soldevik.support.cleaning.models

object CleaningServiceTypeMapper {
    fun fromValue(value: String?): CleaningServiceType = CleaningServiceType
        .values()
        .firstOrNull { it.value.equals(value, ignoreCase = true) }
        ?: CleaningServiceType.UNDEFINED
}
