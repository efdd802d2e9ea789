package com.soldevik.enums.amenity

/**
 * Looks up an AmenityType by case-insensitive string; null or an unmatched string gives UNDEFINED.
 */
object AmenityTypeMapper {
    fun fromValue(value: String?) = AmenityType.values()
        .find { it.value.equals(value, ignoreCase = true) }
        ?: AmenityType.UNDEFINED
}
