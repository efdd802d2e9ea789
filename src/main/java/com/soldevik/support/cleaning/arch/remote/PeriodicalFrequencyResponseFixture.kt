/*
 * Builds a PeriodicalFrequencyResponse whose arguments default to "type" and zero.
 */
package com.soldevik.support.cleaning.arch.remote

fun createPeriodicalFrequencyResponse(
    type: String = "type",
    maxOccurrences: Int = 0
): PeriodicalFrequencyResponse =
    PeriodicalFrequencyResponse(
        type = type,
        maxOccurrences = maxOccurrences
    )
