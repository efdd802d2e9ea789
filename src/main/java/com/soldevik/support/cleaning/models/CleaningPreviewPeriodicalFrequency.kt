/*
 * Pairs a periodical frequency type with its count of occurrences.
 */
package com.soldevik.support.cleaning.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningPreviewPeriodicalFrequency(
    val type: PeriodicalFrequencyType,
    val occurrences: Int
)
