package com.soldevik.enums.amenity

/**
 * Looks up a CoolingType by case-insensitive string, defaulting to UNDEFINED; null also gives
 * UNDEFINED.
 */
object CoolingTypeMapper {
    fun fromValue(value: String?) = CoolingType.values()
        .find { it.value.equals(value, ignoreCase = true) }
        ?: CoolingType.UNDEFINED
}
