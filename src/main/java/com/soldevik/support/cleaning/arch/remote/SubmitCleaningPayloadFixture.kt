package com.soldevik.support.cleaning.arch.remote

import org.threeten.bp.LocalDate

/**
 * Returns an instance of [SubmitCleaningPayload] where all values have been filled with plausible-looking data.
 */
internal fun createSubmitCleaningPayload(
    reservationId: String = "reservationId",
    type: String = "type",
    frequency: SubmitCleaningFrequencyPayload? = createSubmitCleaningFrequencyPayload(),
    days: List<String> = emptyList(),
    services: List<String> = emptyList(),
    period: SubmitCleaningPeriodPayload = createSubmitCleaningPeriodPayload(),
    message: String? = "message"
): SubmitCleaningPayload {
    // Arguments are passed by position, so their order has to follow the constructor's parameter
    // order. By default days and services are empty lists and frequency is not null.
    return SubmitCleaningPayload(
        reservationId,
        type,
        frequency,
        days,
        services,
        period,
        message
    )
}

/**
 * Returns an instance of [SubmitCleaningFrequencyPayload] with sample data.
 */
internal fun createSubmitCleaningFrequencyPayload(
    type: String = "type",
    occurrences: Int = 0
): SubmitCleaningFrequencyPayload {
    // By default occurrences is 0.
    return SubmitCleaningFrequencyPayload(
        type,
        occurrences
    )
}

/**
 * Returns an instance of [SubmitCleaningPeriodPayload] where all values have been filled with plausible-looking
 * data.
 */
internal fun createSubmitCleaningPeriodPayload(
    from: LocalDate = LocalDate.of(1989, 1, 23),
    to: LocalDate = LocalDate.of(1989, 1, 23)
): SubmitCleaningPeriodPayload {
    // Both dates default to the same day, so the default period covers a single day.
    return SubmitCleaningPeriodPayload(
        from,
        to
    )
}
