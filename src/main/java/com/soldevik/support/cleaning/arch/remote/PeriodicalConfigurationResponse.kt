/*
 * Holds periodic cleaning settings decoded by Moshi: a list of frequency entries plus three
 * integer offsets, all of them required and non-null.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodicalConfigurationResponse(
    @Json(name = "frequencies") val frequencies: List<PeriodicalFrequencyResponse>,
    @Json(name = "startHoursOffset") val startHoursOffset: Int,
    @Json(name = "endDaysOffset") val endDaysOffset: Int,
    @Json(name = "cancelHoursOffset") val cancelHoursOffset: Int
)
