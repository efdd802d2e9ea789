/*
 * Builds a CleaningTimeFrameEntity whose bounds both default to midnight unless overridden.
 */
package com.soldevik.guestapp.database.cleaning

import org.threeten.bp.LocalTime

fun createCleaningTimeFrameEntity(
    from: LocalTime = LocalTime.of(0, 0),
    to: LocalTime = LocalTime.of(0, 0)
) = CleaningTimeFrameEntity(from, to)
