package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only notesToGuest is nullable; items must be a list, possibly empty.
 */
@JsonClass(generateAdapter = true)
data class Cooling(
    @Json(name = "items") val items: List<CoolingDetail>,
    @Json(name = "notesToGuest") val notesToGuest:NotesToGuest?
)
