/*
 * Holds the four parking parts read from JSON; each key maps to a same-named property and each may
 * be null or absent.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluegroundParkingResponse(
    @Json(name = "location")
    val location: ParkingLocationResponse?,
    @Json(name = "spot")
    val spot: ParkingSpotResponse?,
    @Json(name = "access")
    val access: ParkingAccessResponse?,
    @Json(name = "level")
    val level: ParkingLevelResponse?
)
