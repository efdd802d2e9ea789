package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DO NOT CHANGE THE STRUCTURE OF THE CLASS
 * CODE GENERATION HAPPEN AT COMPILE TIME
 */
@JsonClass(generateAdapter = true)
data class CleaningPreviewPayload(
    @Json(name = "reservationId") val reservationId: String,
    @Json(name = "type") val type: String,
    @Json(name = "frequency") val frequency: CleaningPreviewPeriodicalFrequencyPayload?,
    @Json(name = "days") val days: List<String>,
    @Json(name = "services") val services: List<String>,
    @Json(name = "period") val period: CleaningPreviewPeriodPayload,
    @Json(name = "paymentMethods") val paymentMethods: List<String>
)
