/*
 * Holds optional type and floor strings, each nullable, under matching JSON keys.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingLevelResponse(
  @Json(name = "type") val type: String?,
  @Json(name = "floor") val floor: String?
)
