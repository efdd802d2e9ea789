/*
 * JSON shape of one distance or duration: a display text and a numeric value.
 */
package com.soldevik.distance.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceInfo(
    @Json(name = "text")
    val text: String,

    @Json(name = "value")
    val value: Long)
