/*
 * One laundry entry decoded from JSON: a required type, location and charged flag, and a price
 * that may be null.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaundryDetailResponse(
    @Json(name = "type") val type: String,
    @Json(name = "location") val location: String,
    @Json(name = "charged") val charged: Boolean,
    @Json(name = "price") val price: LaundryPriceResponse?
)
