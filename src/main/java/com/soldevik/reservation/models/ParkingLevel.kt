package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.parking.ParkingLevelType

/**
 * Holds the level of a parking spot.
 *
 * @property type [ParkingLevelType] the type of parking level
 * @property floor [String] the floor of a parking spot
 */
@JsonClass(generateAdapter = true)
data class ParkingLevel(
        @Json(name = "type")
        val type: ParkingLevelType = ParkingLevelType.UNDEFINED,

        @Json(name = "floor")
        val floor: String?
)
