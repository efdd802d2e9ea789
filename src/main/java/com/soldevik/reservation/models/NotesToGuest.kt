/*
 * Wraps a single markdown string mapped to the JSON key markdown.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotesToGuest(
    @Json(name = "markdown")
    val markdown: String
)
