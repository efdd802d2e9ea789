/*
 * Describes one cooling entry: a required type string plus optional guest notes, read from
 * same-named JSON keys.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoolingDetailResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "notesToGuest")
    val notesToGuest: NotesToGuestResponse?
)
