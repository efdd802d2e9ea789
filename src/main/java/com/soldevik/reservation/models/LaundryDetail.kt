/*
 * Describes one laundry entry: an enum type and an enum location, a charged flag and an optional
 * price. Only price may be null; the other three are required in JSON.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.LaundryLocation
import com.soldevik.enums.amenity.LaundryType

@JsonClass(generateAdapter = true)
data class LaundryDetail(
    @Json(name = "type")
    val type: LaundryType,
    @Json(name = "location")
    val location: LaundryLocation,
    @Json(name = "charged")
    val charged: Boolean,
    @Json(name = "price")
    val price: LaundryPrice?
)
