/*
 * Builds a CleaningConfigurationDetails with empty lists and fixture-built nested objects as
 * defaults, so a test names only the fields it needs.
 */
package com.soldevik.support.cleaning.models

import org.threeten.bp.LocalDate

fun createCleaningConfigurationDetails(
    services: List<CleaningService> = emptyList(),
    currency: CleaningCurrency = createCleaningCurrency(),
    cleaningDays: List<Day> = emptyList(),
    adHoc: AdHocConfiguration = createAdHocConfiguration(),
    periodical: PeriodicalConfiguration = createPeriodicalConfiguration(),
    excludedDates: List<LocalDate> = emptyList(),
    timeFrame: CleaningTimeFrame = createCleaningTimeFrame()
): CleaningConfigurationDetails {
    return CleaningConfigurationDetails(
        services,
        currency,
        cleaningDays,
        adHoc,
        periodical,
        excludedDates,
        timeFrame
    )
}
