package com.soldevik.enums.amenity

/**
 * Looks up a LaundryLocation by case-insensitive string, defaulting to UNDEFINED, including for
 * null.
 */
object LaundryLocationMapper {
    fun fromValue(value: String?) = LaundryLocation.values()
        .find { it.value.equals(value, ignoreCase = true) }
        ?: LaundryLocation.UNDEFINED
}
