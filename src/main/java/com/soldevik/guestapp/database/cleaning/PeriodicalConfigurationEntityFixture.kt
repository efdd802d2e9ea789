package com.soldevik.guestapp.database.cleaning

/**
 * Builds a PeriodicalConfigurationEntity with no frequencies and all three offsets set to zero by
 * default.
 */
fun createPeriodicalConfigurationEntity(
    frequencies: List<PeriodicalFrequencyEntity> = emptyList(),
    startHoursOffset: Int = 0,
    endDaysOffset: Int = 0,
    cancelHoursOffset: Int = 0
) = PeriodicalConfigurationEntity(frequencies, startHoursOffset, endDaysOffset, cancelHoursOffset)
