/*
 * Holds a parking spot's optional id, size and guide text, each mapped from a JSON key of the same
 * name.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingSpotResponse(
  @Json(name = "id") val id: String?,
  @Json(name = "size") val size: String?,
  @Json(name = "guide") val guide: String?
)
