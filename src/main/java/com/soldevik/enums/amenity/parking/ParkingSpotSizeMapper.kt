/*
 * Maps a string to ParkingSpotSize ignoring case, e.g. "TANDEM" to TANDEM, while null or unknown
 * text gives UNDEFINED.
 */
package com.soldevik.enums.amenity.parking

object ParkingSpotSizeMapper {

    fun fromValue(value: String?): ParkingSpotSize {
        return ParkingSpotSize.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: ParkingSpotSize.UNDEFINED
    }
}
