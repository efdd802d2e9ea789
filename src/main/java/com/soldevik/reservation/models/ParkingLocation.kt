/*
 * Describes where parking is: a location type that falls back to UNDEFINED when JSON omits it, and
 * an optional address.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.parking.ParkingLocationType

@JsonClass(generateAdapter = true)
data class ParkingLocation(
    @param:Json(name = "type") val type: ParkingLocationType = ParkingLocationType.UNDEFINED,
    @param:Json(name = "address") val address: String?
)
