/*
 * Builds a PeriodicalConfiguration where every omitted argument is zero or, for frequencies, an
 * empty list.
 */
package com.soldevik.support.cleaning.models

fun createPeriodicalConfiguration(
    frequencies: List<PeriodicalFrequency> = emptyList(),
    startHoursOffset: Int = 0,
    endDaysOffset: Int = 0,
    cancelHoursOffset: Int = 0
) = PeriodicalConfiguration(frequencies, startHoursOffset, endDaysOffset, cancelHoursOffset)
