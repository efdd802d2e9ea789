/*
 * Finds the first date on a given weekday, counting from the earliest selected date. For bi-weekly
 * frequency, the date is kept in the same ISO week as that anchor. The date is then pushed forward
 * past excluded dates in steps of one or two weeks, depending on the frequency. It is returned
 * only if it is not after maxDate. The class holds no state, so one instance can serve any number
 * of calls.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.guestapp.core.clock.ext.isBeforeOrEqualTo
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.IsoFields
import org.threeten.bp.temporal.TemporalAdjusters

class CleaningNextDayResolver {

    fun findNextAvailableDay(
        day: DayOfWeek,
        frequencyType: SelectableFrequencyType,
        maxDate: LocalDate,
        selectedDates: Set<LocalDate>,
        excludedDates: List<LocalDate>,
    ): LocalDate? {

        // With no selected dates there is no anchor, so the result is null.
        val minimumSelectedDate = selectedDates.minOrNull() ?: return null
        // If the anchor already falls on the weekday, it is used unchanged; for example, a
        // Wednesday anchor with a Friday target gives the date two days later.
        var nextDayFromMinimumSelected = nextOrSame(minimumSelectedDate, day)

        when (frequencyType) {
            SelectableFrequencyType.SINGLE, SelectableFrequencyType.WEEKLY -> {
            }
            SelectableFrequencyType.BI_WEEKLY -> {
                // For example, a Saturday anchor with a Monday target first gives the Monday two
                // days later, which is in the next ISO week; the call moves it to the Monday nine
                // days after the anchor.
                nextDayFromMinimumSelected = adjustWeekOnBiWeekly(minimumSelectedDate, nextDayFromMinimumSelected)
            }
        }

        val weeksToAdd = getWeeksToAddWhenExcluded(frequencyType)
        // Each excluded hit moves the date by a whole step, so the weekday is kept; the list is
        // searched linearly on every pass.
        while (nextDayFromMinimumSelected in excludedDates) {
            nextDayFromMinimumSelected = nextDayFromMinimumSelected.plusWeeks(weeksToAdd)
        }

        // A date equal to maxDate is kept, while one pushed past it by exclusions yields null.
        return nextDayFromMinimumSelected.takeIf { it.isBeforeOrEqualTo(maxDate) }
    }

    /**
     * Used only in bi-weekly.
     * If the next day is not on the same week as the minimum selected date, moves it one more week ahead.
     */
    private fun adjustWeekOnBiWeekly(minimumSelectedDate: LocalDate, nextDayFromMinimumSelected: LocalDate): LocalDate {
        return if (areOnSameWeek(minimumSelectedDate, nextDayFromMinimumSelected)) {
            nextDayFromMinimumSelected
        } else {
            val day = nextDayFromMinimumSelected.dayOfWeek
            next(nextDayFromMinimumSelected, day)
        }
    }

    private fun areOnSameWeek(date: LocalDate, other: LocalDate): Boolean {
        return date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == other.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
    }

    // Bi-weekly should add 2 weeks and Weekly should add 1 week if excluded
    private fun getWeeksToAddWhenExcluded(frequencyType: SelectableFrequencyType) = when (frequencyType) {
        SelectableFrequencyType.BI_WEEKLY -> 2L
        SelectableFrequencyType.SINGLE, SelectableFrequencyType.WEEKLY -> 1L
    }

    private fun nextOrSame(date: LocalDate, day: DayOfWeek): LocalDate = date.with(TemporalAdjusters.nextOrSame(day))

    /**
     * Strictly after, so a date already on that weekday moves seven days ahead.
     */
    private fun next(date: LocalDate, day: DayOfWeek): LocalDate = date.with(TemporalAdjusters.next(day))
}
