package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One part of a property's address (street, number, postal code, ...); order is its place in the
 * address.
 */
@JsonClass(generateAdapter = true)
data class PropertyAddressComponent(
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String,
    @Json(name = "order") val order: Int
)
