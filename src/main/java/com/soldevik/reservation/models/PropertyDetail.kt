/*
 * Holds one entry of a property's details list as decoded by Moshi, with type mapped onto the
 * DetailType enum and notesToGuest and link nullable.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.DetailType

@JsonClass(generateAdapter = true)
data class PropertyDetail(
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: DetailType,
    @Json(name = "notesToGuest") val notesToGuest: NotesToGuest?,
    @Json(name = "link") val link: String?
)
