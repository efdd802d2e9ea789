/*
 * Holds one frequency option as a type string and a maxOccurrences count, and neither may be null.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodicalFrequencyResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "maxOccurrences")
    val maxOccurrences: Int
)
