/*
 * Describes one parking spot by an optional id and guide text, with a size that falls back to
 * UNDEFINED when missing.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.parking.ParkingSpotSize

@JsonClass(generateAdapter = true)
data class ParkingSpot(
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "size") val size: ParkingSpotSize = ParkingSpotSize.UNDEFINED,
    @param:Json(name = "guide") val guide: String?
)
