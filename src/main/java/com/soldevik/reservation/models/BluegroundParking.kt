/*
 * Holds optional parking details for a reservation, each part decoded from JSON with Moshi and
 * possibly absent.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluegroundParking(
    @Json(name = "location") val location: ParkingLocation?,
    @Json(name = "spot") val spot: ParkingSpot?,
    @Json(name = "access") val access: ParkingAccess?,
    @Json(name = "level") val level: ParkingLevel?
) {
    /**
     * Derived from the data-class hash of all four parts, so two parkings with equal contents get
     * the same id.
     */
    val parkingId: String
        get() = hashCode().toString()
}
