/*
 * Holds one package information entry: type, instructions, title and integer order, each from the
 * same-named JSON key.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageInformationItemResponse(
    @Json(name = "type") val type: String,
    @Json(name = "instructions") val instructions: String,
    @Json(name = "order") val order: Int,
    @Json(name = "title") val title: String
)
