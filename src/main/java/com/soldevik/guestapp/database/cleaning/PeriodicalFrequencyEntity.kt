package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonClass

/**
 * Pairs a frequency type string with a maximum occurrence count, mapped by Moshi.
 */
@JsonClass(generateAdapter = true)
data class PeriodicalFrequencyEntity(
    val type: String,
    val maxOccurrences: Int
)
