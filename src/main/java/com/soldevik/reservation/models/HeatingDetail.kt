/*
 * Pairs one HeatingType with optional guest notes; type is required and notesToGuest may be null.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.HeatingType

@JsonClass(generateAdapter = true)
data class HeatingDetail(
    @Json(name = "type")
    val type: HeatingType,
    @Json(name = "notesToGuest")
    val notesToGuest: NotesToGuest?
)
