/*
 * Moshi reads each address part of a response into this class; no field is nullable or defaulted,
 * so a missing or null key fails the read.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyAddressComponentResponse(
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String,
    @Json(name = "order") val order: Int
)
