/*
 * A single cooling entry: a required cooling type and optional notes shown to the guest.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.amenity.CoolingType

@JsonClass(generateAdapter = true)
data class CoolingDetail(
    @Json(name = "type") val type: CoolingType,
    @Json(name = "notesToGuest") val notesToGuest: NotesToGuest?
)
