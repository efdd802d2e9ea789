package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

/**
 * The period has start and end date for a cleaning request.
 */
@JsonClass(generateAdapter = true)
data class SubmitCleaningPeriodPayload(
    @Json(name = "from") val from: LocalDate,
    @Json(name = "to") val to: LocalDate
)
