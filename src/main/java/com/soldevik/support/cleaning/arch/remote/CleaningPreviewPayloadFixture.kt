/*
 * Builds CleaningPreviewPayload and its nested frequency and period payloads with fixed
 * placeholder defaults, so a caller overrides only the fields it cares about.
 * createCleaningPreviewPayload takes its frequency and period from the other two factories, so a
 * call with no arguments yields a complete object.
 */
package com.soldevik.support.cleaning.arch.remote

import org.threeten.bp.LocalDate

fun createCleaningPreviewPayload(
    reservationId: String = "reservationId",
    type: String = "type",
    frequency: CleaningPreviewPeriodicalFrequencyPayload? = createCleaningPreviewPeriodicalFrequencyPayload(),
    days: List<String> = emptyList(),
    services: List<String> = emptyList(),
    period: CleaningPreviewPeriodPayload = createCleaningPreviewPeriodPayload(),
    paymentMethods: List<String> = emptyList()
): CleaningPreviewPayload {
    return CleaningPreviewPayload(
        reservationId,
        type,
        frequency,
        days,
        services,
        period,
        paymentMethods
    )
}

fun createCleaningPreviewPeriodicalFrequencyPayload(
    type: String = "type",
    occurrences: Int = 0
): CleaningPreviewPeriodicalFrequencyPayload {
    return CleaningPreviewPeriodicalFrequencyPayload(
        type,
        occurrences
    )
}

/**
 * Both bounds default to the same date, so from equals to unless a caller passes distinct values.
 */
fun createCleaningPreviewPeriodPayload(
    from: LocalDate = LocalDate.of(1989, 1, 23),
    to: LocalDate = LocalDate.of(1989, 1, 23)
): CleaningPreviewPeriodPayload {
    return CleaningPreviewPeriodPayload(
        from,
        to
    )
}
