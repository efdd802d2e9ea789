/*
 * Holds a time window read from JSON as two required LocalTime values, from and to. Moshi needs a
 * LocalTime adapter registered to parse them.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalTime

@JsonClass(generateAdapter = true)
data class CleaningTimeFrameResponse(
    @Json(name = "from") val from: LocalTime,
    @Json(name = "to") val to: LocalTime
)
