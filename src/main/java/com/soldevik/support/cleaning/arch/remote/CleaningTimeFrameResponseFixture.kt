/*
 * Builds a CleaningTimeFrameResponse whose from and to both default to midnight.
 */
package com.soldevik.support.cleaning.arch.remote

import org.threeten.bp.LocalTime

internal fun createCleaningTimeFrameResponse(
    from: LocalTime = LocalTime.of(0, 0),
    to: LocalTime = LocalTime.of(0, 0)
) = CleaningTimeFrameResponse(
    from = from,
    to = to
)
