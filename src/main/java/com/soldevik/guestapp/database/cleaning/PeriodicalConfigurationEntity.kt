package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonClass

/**
 * Holds the allowed frequencies and three integer offsets; Moshi maps it to and from JSON.
 */
@JsonClass(generateAdapter = true)
data class PeriodicalConfigurationEntity(
    val frequencies: List<PeriodicalFrequencyEntity>,
    val startHoursOffset: Int,
    val endDaysOffset: Int,
    val cancelHoursOffset: Int
)
