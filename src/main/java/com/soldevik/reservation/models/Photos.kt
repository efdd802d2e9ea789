package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent fields use the declared defaults; explicit nulls are rejected when decoding.
 */
@JsonClass(generateAdapter = true)
data class Photos(
    @param:Json(name = "baseUrl") val baseUrl: String = "",
    @param:Json(name = "imageIds") val imageIds: List<String> = emptyList()
)
