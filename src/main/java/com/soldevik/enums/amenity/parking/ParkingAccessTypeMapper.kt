/*
 * Maps a raw string to ParkingAccessType ignoring case, e.g. "FOB" to FOB, while null or unknown
 * text gives UNDEFINED.
 */
package com.soldevik.enums.amenity.parking

object ParkingAccessTypeMapper {

    fun fromValue(value: String?): ParkingAccessType {
        return ParkingAccessType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: ParkingAccessType.UNDEFINED
    }
}
