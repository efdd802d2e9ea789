/*
 * Groups a required list of cooling entries with optional notes to the guest, mapped from
 * same-named JSON keys.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoolingResponse(
    @Json(name = "items")
    val items: List<CoolingDetailResponse>,
    @Json(name = "notesToGuest")
    val notesToGuest: NotesToGuestResponse?
)
