/*
 * Moshi-mapped single amenity with required weight, title, type and availability, and a subtitle
 * and description that may be null.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmenityResponse(
    @Json(name = "weight") val weight: Int,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "type") val type: String,
    @Json(name = "description") val description: String?,
    @Json(name = "available") val available: Boolean
)
