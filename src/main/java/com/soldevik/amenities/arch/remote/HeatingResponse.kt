/*
 * Top-level heating payload: a required list of heating entries plus optional notes for the whole
 * section.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeatingResponse(
    @Json(name = "items") val items: List<HeatingDetailResponse>,
    @Json(name = "notesToGuest") val notesToGuest: NotesToGuestResponse?
)
