package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Read back from the stored wifi amenity, which holds the WifiResponse JSON, so the names match it.
 */
@JsonClass(generateAdapter = true)
data class Wifi(
    @Json(name = "ssid") val ssid: String,
    @Json(name = "password") val password: String
)
