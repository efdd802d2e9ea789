/*
 * Holds a latitude and longitude pair read from the JSON "lat" and "lng" numbers.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinatesResponse(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lng") val lng: Double
)
