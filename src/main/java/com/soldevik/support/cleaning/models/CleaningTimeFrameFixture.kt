/*
 * Builds a CleaningTimeFrame with both ends defaulting to midnight (00:00).
 */
package com.soldevik.support.cleaning.models

import org.threeten.bp.LocalTime

fun createCleaningTimeFrame(
    from: LocalTime = LocalTime.of(0, 0),
    to: LocalTime = LocalTime.of(0, 0)
) = CleaningTimeFrame(from, to)
