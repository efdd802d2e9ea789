/*
 * Holds a photo base URL and image ids, each defaulting to empty when its key is absent from the
 * JSON.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotosResponse(
    @Json(name = "baseUrl")
    val baseUrl: String = "",
    @Json(name = "imageIds")
    val imageIds: List<String> = listOf()
)
