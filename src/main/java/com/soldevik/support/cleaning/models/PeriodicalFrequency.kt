package com.soldevik.support.cleaning.models

/**
 * A frequency the guest may pick, with the most cleanings per period it allows.
 */
data class PeriodicalFrequency(
    val type: PeriodicalFrequencyType,
    val maxOccurrences: Int
)
