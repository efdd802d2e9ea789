/*
 * Bundles services, currency, allowed weekdays, ad hoc and periodical offsets, excluded dates and
 * a time frame.
 */
package com.soldevik.support.cleaning.models

import org.threeten.bp.LocalDate

/**
 * cleaningDays and excludedDates together decide which dates isDateEnabled accepts.
 */
data class CleaningConfigurationDetails(
    val services: List<CleaningService>,
    val currency: CleaningCurrency,
    val cleaningDays: List<Day>,
    val adHoc: AdHocConfiguration,
    val periodical: PeriodicalConfiguration,
    val excludedDates: List<LocalDate>,
    val timeFrame: CleaningTimeFrame
)
