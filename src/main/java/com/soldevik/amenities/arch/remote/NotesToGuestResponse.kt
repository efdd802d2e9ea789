/*
 * Carries one required markdown string stored under the JSON key markdown.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotesToGuestResponse(
  @Json(name = "markdown") val markdown: String
)
