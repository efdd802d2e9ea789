/*
 * Holds a latitude and longitude pair, read from and written to the JSON keys lat and lng.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coordinates(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lng")
    val lng: Double
)
