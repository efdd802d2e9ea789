/*
 * Holds an optional parking location type and address, mapped from JSON keys of the same names.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingLocationResponse(
  @Json(name = "type") val type: String?,
  @Json(name = "address") val address: String?
)
