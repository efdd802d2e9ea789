/*
 * Maps a raw feature string to its ServiceType, ignoring case; "CLEANING" gives CLEANING and any
 * unknown string gives UNDEFINED.
 */
package com.soldevik.payments.providers.models

object ServiceTypeMapper {
    fun fromRawValue(rawValue: String): ServiceType {
        return ServiceType.entries
            .firstOrNull { it.rawValue.equals(rawValue, ignoreCase = true) }
            ?: ServiceType.UNDEFINED
    }
}
