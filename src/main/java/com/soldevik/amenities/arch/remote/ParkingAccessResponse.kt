/*
 * Holds three optional strings, type, pin and deviceSerialNumber, each allowed to be null.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingAccessResponse(
  @Json(name = "type") val type: String?,
  @Json(name = "pin") val pin: String?,
  @Json(name = "deviceSerialNumber") val deviceSerialNumber: String?
)
