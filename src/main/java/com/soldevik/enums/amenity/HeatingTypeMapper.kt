package com.soldevik.enums.amenity

/**
 * Looks up a HeatingType by case-insensitive string; null or an unmatched string gives UNDEFINED.
 */
object HeatingTypeMapper {
    fun fromValue(value: String?) = HeatingType.values()
        .find { it.value.equals(value, ignoreCase = true) }
        ?: HeatingType.UNDEFINED
}
