/*
 * Top-level parking payload, holding two non-null lists of parking entries keyed by their JSON
 * names.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingResponse(
  @Json(name = "blueground") val blueground: List<BluegroundParkingResponse>,
  @Json(name = "thirdParty") val thirdParty: List<ThirdPartyParkingResponse>
)
