/*
 * Models property detail JSON: title and type must be present and non-null, while notes to guest
 * and link may be null or absent.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.amenities.arch.remote.NotesToGuestResponse

@JsonClass(generateAdapter = true)
data class PropertyDetailResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "notesToGuest")
    val notesToGuest: NotesToGuestResponse?,
    @Json(name = "link")
    val link: String?
)
