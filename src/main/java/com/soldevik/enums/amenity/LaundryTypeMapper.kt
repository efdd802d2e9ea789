package com.soldevik.enums.amenity

/**
 * Looks up a LaundryType by case-insensitive string, defaulting to UNDEFINED; null also gives
 * UNDEFINED.
 */
object LaundryTypeMapper {
    fun fromValue(value: String?) = LaundryType.values()
        .find { it.value.equals(value, ignoreCase = true) }
        ?: LaundryType.UNDEFINED
}
