/*
 * Holds one instruction block: html and markdown text, a type, photos, a showSensitiveData flag
 * and an optional code, the only nullable field.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstructionsResponse(
    @Json(name = "showSensitiveData") val showSensitiveData: Boolean,
    @Json(name = "code") val code: String?,
    @Json(name = "html") val html: String,
    @Json(name = "markdown") val markdown: String,
    @Json(name = "type") val type: String,
    @Json(name = "photos") val photos: List<PhotoResponse>
)
