/*
 * Groups the whole cleaning configuration into one Moshi-serializable value: services, currency,
 * ad hoc and periodical settings, excluded dates and time frame.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

/**
 * cleaningDays is kept as a raw string, so any format inside it must be parsed by whatever reads
 * it.
 */
@JsonClass(generateAdapter = true)
data class CleaningConfigurationDetailsEntity(
  val services: List<CleaningServiceEntity>,
  val currency: CleaningCurrencyEntity,
  val cleaningDays: String,
  val adHoc: AdHocConfigurationEntity,
  val periodical: PeriodicalConfigurationEntity,
  val excludedDates: List<LocalDate>,
  val timeFrame: CleaningTimeFrameEntity
)
