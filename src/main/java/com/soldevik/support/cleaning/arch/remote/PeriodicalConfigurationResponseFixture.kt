/*
 * Builds a PeriodicalConfigurationResponse from defaulted arguments, so a caller sets only the
 * fields it cares about.
 */
package com.soldevik.support.cleaning.arch.remote

/**
 * The defaults give an empty frequency list and zero for all three offsets.
 */
fun createPeriodicalConfigurationResponse(
    frequencies: List<PeriodicalFrequencyResponse> = emptyList(),
    startHoursOffset: Int = 0,
    endDaysOffset: Int = 0,
    cancelHoursOffset: Int = 0
): PeriodicalConfigurationResponse =
    PeriodicalConfigurationResponse(
        frequencies = frequencies,
        startHoursOffset = startHoursOffset,
        endDaysOffset = endDaysOffset,
        cancelHoursOffset = cancelHoursOffset
    )
