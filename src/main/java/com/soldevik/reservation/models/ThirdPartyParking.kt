package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A parking facility run by someone else; only the name is always known.
 */
@JsonClass(generateAdapter = true)
data class ThirdPartyParking(
    @Json(name = "name") val name: String,
    @Json(name = "websiteUrl") val websiteUrl: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "location") val location: ParkingLocation?
)
