package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name is required; the contact fields and the location may be null.
 */
@JsonClass(generateAdapter = true)
data class ThirdPartyParkingResponse(
  @Json(name = "name") val name: String,
  @Json(name = "websiteUrl") val websiteUrl: String?,
  @Json(name = "email") val email: String?,
  @Json(name = "phone") val phone: String?,
  @Json(name = "location") val location: ParkingLocationResponse?
)
