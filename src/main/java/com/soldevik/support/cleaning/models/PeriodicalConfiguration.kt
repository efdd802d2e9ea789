package com.soldevik.support.cleaning.models

/**
 * Offsets used whenever isPeriodical is true in getEndDaysOffset and getStartHoursOffset.
 */
data class PeriodicalConfiguration(
    val frequencies: List<PeriodicalFrequency>,
    val startHoursOffset: Int,
    val endDaysOffset: Int,
    val cancelHoursOffset: Int
)
