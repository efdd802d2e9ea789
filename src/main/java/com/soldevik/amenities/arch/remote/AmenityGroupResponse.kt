/*
 * Moshi-mapped group of amenities: its weight, title, type string and the list of amenities it
 * contains.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmenityGroupResponse(
    @Json(name = "weight")  val weight: Int,
    @Json(name = "title")  val title: String,
    @Json(name = "type")  val type: String,
    @Json(name = "items")  val items: List<AmenityResponse>
)
