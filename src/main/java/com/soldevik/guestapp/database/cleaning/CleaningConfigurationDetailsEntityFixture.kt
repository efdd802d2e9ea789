/*
 * Builds a CleaningConfigurationDetailsEntity with a default for every field: empty lists, nested
 * entities from their own create functions, and the literal text "cleaningDays".
 */
package com.soldevik.guestapp.database.cleaning

import org.threeten.bp.LocalDate

/**
 * Default arguments are evaluated on each call, so every result gets its own nested objects;
 * callers pass only the fields they care about.
 */
internal fun createCleaningConfigurationDetailsEntity(
  services: List<CleaningServiceEntity> = emptyList(),
  currency: CleaningCurrencyEntity = createCleaningCurrencyEntity(),
  cleaningDays: String = "cleaningDays",
  adHoc: AdHocConfigurationEntity = createAdHocConfigurationEntity(),
  periodical: PeriodicalConfigurationEntity = createPeriodicalConfigurationEntity(),
  excludedDates: List<LocalDate> = emptyList(),
  timeFrame: CleaningTimeFrameEntity = createCleaningTimeFrameEntity()
) = CleaningConfigurationDetailsEntity(
  services = services,
  currency = currency,
  cleaningDays = cleaningDays,
  adHoc = adHoc,
  periodical = periodical,
  excludedDates = excludedDates,
  timeFrame = timeFrame
)
