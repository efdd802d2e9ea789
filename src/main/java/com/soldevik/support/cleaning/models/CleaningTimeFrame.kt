package com.soldevik.support.cleaning.models

import org.threeten.bp.LocalTime

/**
 * The hours of the day in which a cleaning takes place.
 */
data class CleaningTimeFrame(
    val from: LocalTime,
    val to: LocalTime
) {
    companion object {
        /** Used where no cleaning configuration is known. */
        val DEFAULT = CleaningTimeFrame(LocalTime.of(9, 0), LocalTime.of(17, 0))
    }
}
