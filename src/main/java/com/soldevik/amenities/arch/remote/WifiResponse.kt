package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Stored as the wifi amenity's JSON and read back as reservation.models.Wifi, so the names match.
 */
@JsonClass(generateAdapter = true)
data class WifiResponse(
  @Json(name = "ssid") val ssid: String,
  @Json(name = "password") val password: String
)
