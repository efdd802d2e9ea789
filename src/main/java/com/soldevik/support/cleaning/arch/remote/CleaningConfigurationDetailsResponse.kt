/*
 * Models the cleaning configuration payload, mapping each JSON key named in @Json to a non-null
 * Kotlin property that the adapter in the next file fills and writes.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

/**
 * Every property is non-null and has no default, so reading fails if any key is absent or null;
 * note that the JSON key ad_hoc maps to adHoc.
 */
@JsonClass(generateAdapter = true)
data class CleaningConfigurationDetailsResponse(
    @Json(name = "services")
    val services: List<CleaningServicesResponse>,

    @Json(name = "currency")
    val currency: CleaningCurrencyResponse,

    @Json(name = "days")
    val days: List<String>,

    @Json(name = "ad_hoc")
    val adHoc: AdHocConfigurationResponse,

    @Json(name = "periodical")
    val periodical: PeriodicalConfigurationResponse,

    @Json(name = "excludedDates")
    val excludedDates: List<LocalDate>,

    @Json(name = "timeFrame")
    val timeFrame: CleaningTimeFrameResponse
)
