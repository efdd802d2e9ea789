/*
 * Holds one heating entry decoded from JSON: a required type string and optional guest notes.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeatingDetailResponse(
    @Json(name = "type") val type: String,
    @Json(name = "notesToGuest") val notesToGuest: NotesToGuestResponse?
)
