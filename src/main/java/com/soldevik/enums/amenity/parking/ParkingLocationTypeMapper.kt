/*
 * Maps a string to ParkingLocationType ignoring case, so "inside_the_building" gives INSIDE but
 * "inside" falls to UNDEFINED.
 */
package com.soldevik.enums.amenity.parking

object ParkingLocationTypeMapper {

    fun fromValue(value: String?): ParkingLocationType {
        return ParkingLocationType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: ParkingLocationType.UNDEFINED
    }
}
