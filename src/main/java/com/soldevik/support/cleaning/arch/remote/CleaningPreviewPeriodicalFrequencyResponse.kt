package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Periodical frequency of a cleaning preview, as returned in the response.
 *
 * @property type Defines the type of the periodical frequency.
 * @property occurrences Defines how many times the frequency occurs.
 */
@JsonClass(generateAdapter = true)
data class CleaningPreviewPeriodicalFrequencyResponse(
    @Json(name = "type") val type: String,
    @Json(name = "occurrences") val occurrences: Int
)
