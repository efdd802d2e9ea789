/*
 * Holds the body for submitting a cleaning, with each property mapped to the JSON key named in its
 * @Json annotation.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only frequency and message are declared nullable. Days and services are lists of strings, and
 * period nests another payload object.
 */
@JsonClass(generateAdapter = true)
data class SubmitCleaningPayload(
    @Json(name = "reservationId")
    val reservationId: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "frequency")
    val frequency: SubmitCleaningFrequencyPayload?,
    @Json(name = "days")
    val days: List<String>,
    @Json(name = "services")
    val services: List<String>,
    @Json(name = "period")
    val period: SubmitCleaningPeriodPayload,
    @Json(name = "message")
    val message: String?
)
