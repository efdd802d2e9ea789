/*
 * Top-level distance response: a status, an optional error message, the address lists and the
 * per-origin rows. Only the error is nullable.
 */
package com.soldevik.distance.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceResponse(
    @Json(name = "status")
    val status: String,

    @Json(name = "error_message")
    val error: String?,

    @Json(name = "origin_addresses")
    val origins: List<String>,

    @Json(name = "destination_addresses")
    val destinations: List<String>,

    @Json(name = "rows")
    val rows: List<OriginInfo>)
