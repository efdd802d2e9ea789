/*
 * Builds a CleaningConfigurationDetailsResponse from defaults so that callers override only the
 * fields they need; lists default to empty and nested objects come from their own create
 * functions.
 */
package com.soldevik.support.cleaning.arch.remote

import org.threeten.bp.LocalDate

/**
 * Each parameter is passed straight to the constructor under the same name, so a caller can set
 * one field by name, e.g. days = listOf("MONDAY").
 */
internal fun createCleaningConfigurationDetailsResponse(
    services: List<CleaningServicesResponse> = emptyList(),
    currency: CleaningCurrencyResponse = createCleaningCurrencyResponse(),
    days: List<String> = emptyList(),
    adHoc: AdHocConfigurationResponse = createAdHocConfigurationResponse(),
    periodical: PeriodicalConfigurationResponse = createPeriodicalConfigurationResponse(),
    excludedDates: List<LocalDate> = emptyList(),
    timeFrame: CleaningTimeFrameResponse = createCleaningTimeFrameResponse()
): CleaningConfigurationDetailsResponse = CleaningConfigurationDetailsResponse(
    services = services,
    currency = currency,
    days = days,
    adHoc = adHoc,
    periodical = periodical,
    excludedDates = excludedDates,
    timeFrame = timeFrame
)
