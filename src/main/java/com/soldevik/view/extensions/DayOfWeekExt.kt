/*
 * Reorders weekdays to follow the locale's week, beginning at its first day.
 */
package com.soldevik.view.extensions

import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields

/**
 * Keeps only days present in the receiver, each at most once even if duplicated. For a
 * Monday-first locale, [SUNDAY, MONDAY] becomes [MONDAY, SUNDAY].
 */
fun Iterable<DayOfWeek>.sortBasedOnLocale(locale: Locale): List<DayOfWeek> {
    val daysOfWeek = locale.sortDaysOfWeek()
    return daysOfWeek.mapNotNull { day ->
        firstOrNull { element ->
            element === day
        }
    }
}

/**
 * plus wraps past Sunday, so a Sunday start yields Sunday through Saturday.
 */
private fun Locale.sortDaysOfWeek(): List<DayOfWeek> {
    val weekFields = WeekFields.of(this)
    return listOf(
        weekFields.firstDayOfWeek,
        weekFields.firstDayOfWeek.plus(1),
        weekFields.firstDayOfWeek.plus(2),
        weekFields.firstDayOfWeek.plus(3),
        weekFields.firstDayOfWeek.plus(4),
        weekFields.firstDayOfWeek.plus(5),
        weekFields.firstDayOfWeek.plus(6)
    )
}
