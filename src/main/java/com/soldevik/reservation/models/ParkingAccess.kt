/*
 * Describes how a parking spot is accessed: an access type plus an optional pin and device serial
 * number.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.parking.ParkingAccessType

@JsonClass(generateAdapter = true)
data class ParkingAccess(
    @Json(name = "type") val type: ParkingAccessType = ParkingAccessType.UNDEFINED,
    @Json(name = "pin") val pin: String?,
    @Json(name = "deviceSerialNumber") val deviceSerialNumber: String?
)
