/*
 * Chooses periodical or ad hoc offsets by a flag and turns a cleaning configuration into a
 * predicate over dates.
 */
@file:JvmName("CleaningConfigurationKt")

package com.soldevik.support.cleaning.models

import org.threeten.bp.LocalDate

/**
 * Returned when cleaning is off or details are null.
 */
private val disableAllDays: (LocalDate) -> Boolean = { false }

internal fun CleaningConfigurationDetails.getEndDaysOffset(isPeriodical: Boolean): Int {
    return if (isPeriodical) periodical.endDaysOffset
    else adHoc.endDaysOffset
}

internal fun CleaningConfigurationDetails.getStartHoursOffset(isPeriodical: Boolean): Int {
    return if (isPeriodical) periodical.startHoursOffset
    else adHoc.startHoursOffset
}

fun CleaningConfiguration.isDateEnabled(): (LocalDate) -> Boolean {
    if (!enabled) {
        return disableAllDays
    }
    val details = configuration ?: return disableAllDays
    val enabledDaysOfWeek = details.cleaningDays.map { it.dayOfWeek }
    // E.g. Monday enabled and one Monday excluded: that date gives false, other Mondays true.
    return { date ->
        !details.excludedDates.contains(date) &&
            enabledDaysOfWeek.contains(date.dayOfWeek)
    }
}
