/*
 * Maps a string to ParkingLevelType ignoring case, e.g. "Underground" to UNDERGROUND, while null
 * or unknown text gives UNDEFINED.
 */
package com.soldevik.enums.amenity.parking

object ParkingLevelTypeMapper {

    fun fromValue(value: String?): ParkingLevelType {
        return ParkingLevelType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: ParkingLevelType.UNDEFINED
    }
}
