package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

/**
 * DO NOT CHANGE THE STRUCTURE OF THE CLASS
 * CODE GENERATION HAPPEN AT COMPILE TIME
 */
@JsonClass(generateAdapter = true)
data class CleaningPreviewPeriodPayload(
    @Json(name = "from") val from: LocalDate,
    @Json(name = "to") val to: LocalDate
)
