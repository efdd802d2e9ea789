/*
 * Builds the display model for a month-by-month calendar: weekday header labels ordered by the
 * current locale's first day of week, and a GridOfMonths with one MonthGrid per calendar month
 * from `from` through `to`. provideMonths pads each month out to whole weeks and passes every cell
 * through mapDayItem, which combines bounds, the caller's predicate, the selected dates and the
 * mode into DayItem flags. Both public methods share getDaysOfWeekSorted, so header labels and
 * grid columns use the same order.
 */
package com.soldevik.core.ui.rangecalendar

import com.soldevik.formatter.day.DayFormat
import com.soldevik.formatter.day.DayFormatter
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.numberformatter.NumberFormatter

import java.time.temporal.WeekFields

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters

class BgRangeCalendarDataProvider(
    private val localeProvider: LocaleProvider,
    private val numberFormatter: NumberFormatter,
    private val dateFormatter: DateFormatter,
    private val dayFormatter: DayFormatter
) {

    /**
     * Rotates the weekdays so the locale's first day comes first; with Sunday first (value 7),
     * Sunday maps to (7-7+7)%7=0, Monday to 1 and Saturday to 6.
     */
    private fun getDaysOfWeekSorted(): List<DayOfWeek> {
        val daysOfWeek = DayOfWeek.entries
        // WeekFields is java.time while DayOfWeek is threeten; only the ISO values 1..7 are
        // compared, and both libraries use them.
        val firstDayOfWeek = WeekFields.of(localeProvider.currentLocale).firstDayOfWeek

        return daysOfWeek.sortedBy { (it.value - firstDayOfWeek.value + 7) % 7 }
    }

    fun provideDaysOfWeek(): List<DayOfWeekItem> {
        val daysOfWeekSorted = getDaysOfWeekSorted()
        return daysOfWeekSorted.map { day ->
            DayOfWeekItem(
                title = dayFormatter.formatDay(day, DayFormat.SINGLE_LETTER)
            )
        }
    }

    fun provideMonths(
        from: LocalDate,
        to: LocalDate,
        selectedDates: Set<LocalDate>,
        mode: RangeCalendarMode = RangeCalendarMode.SINGLE_DATE,
        highlightStepInWeeks: Int = 1,
        isDateEnabled: (LocalDate) -> Boolean = { true }
    ): GridOfMonths {
        // The highlight step is at least one week
        val highlightStepInDays = highlightStepInWeeks.coerceAtLeast(1) * 7

        // Compute the set of selected days once, before mapping
        val selectedDays = selectedDates.map { it.dayOfWeek }.toSet()

        // Running from the first of from's month to the last day of to's month lets MONTHS.between
        // count whole calendar months.
        val startMonth = LocalDate.of(from.year, from.month, 1)
        val endMonth = LocalDate.of(to.year, to.month, to.lengthOfMonth())
        val sortedDaysOfWeek = getDaysOfWeekSorted()

        // With from Jan 15 and to Mar 10, the span is Jan 1..Mar 31, between is 2, and offsets
        // 0..2 yield three grids.
        val months = ChronoUnit.MONTHS.between(startMonth, endMonth).let { totalMonths ->
            (0..totalMonths).map { monthOffset ->
                val currentMonth = from.plusMonths(monthOffset).withDayOfMonth(1)

                // compute start and end of the current visible calendar grid
                val startOfMonth = currentMonth.withDayOfMonth(1)
                val endOfMonth = currentMonth.withDayOfMonth(currentMonth.lengthOfMonth())
                // Steps back to the locale's first weekday so the first row is a full week; a
                // month starting on Wednesday with Monday first begins two days earlier.
                val startOfGrid =
                    startOfMonth.with(TemporalAdjusters.previousOrSame(sortedDaysOfWeek.first()))
                // Extends forward to the locale's last weekday, so the grid covers a whole number
                // of weeks.
                val endOfGrid =
                    endOfMonth.with(TemporalAdjusters.nextOrSame(sortedDaysOfWeek.last()))

                // Both ends count, so (0..daysDiff) holds daysDiff+1 days, always a multiple of 7,
                // and chunked(7) gives only full rows; for example, 35 days give five rows.
                val daysDiff = ChronoUnit.DAYS.between(startOfGrid, endOfGrid)

                // build the weeks of the current month
                val weeks = (0..daysDiff).chunked(7).map { weekDays ->
                    DaysRow(
                        days = weekDays.map { offset ->
                            val date = startOfGrid.plusDays(offset)
                            mapDayItem(
                                date = date,
                                from = from,
                                to = to,
                                monthOfGrid = currentMonth.month,
                                highlightStepInDays = highlightStepInDays,
                                mode = mode,
                                selectedDates = selectedDates,
                                selectedDays = selectedDays,
                                isDateEnabled = isDateEnabled
                            )
                        }
                    )
                }

                MonthGrid(
                    title = dateFormatter.formatDate(currentMonth, DateFormat.FULL_MONTH_LONG_YEAR),
                    daysRows = weeks
                )
            }
        }

        return GridOfMonths(months)
    }

    private fun mapDayItem(
        date: LocalDate,
        from: LocalDate,
        to: LocalDate,
        monthOfGrid: Month,
        highlightStepInDays: Int,
        mode: RangeCalendarMode,
        selectedDates: Set<LocalDate>,
        selectedDays: Set<DayOfWeek>,
        isDateEnabled: (LocalDate) -> Boolean
    ): DayItem {
        val minSelectedDate = selectedDates.minOrNull()
        val maxSelectedDate = selectedDates.maxOrNull()
        // Both bounds are inclusive, and the predicate runs for every grid date, padding days
        // included.
        val isEnabled = isDateEnabled(date) && date >= from && date <= to
        val isOutOfBounds = computeIsOutOfBounds(date, monthOfGrid)
        val isInBounds = !isOutOfBounds

        return DayItem(
            dayNumber = numberFormatter.format(date.dayOfMonth),
            date = date,
            isEnabled = isEnabled,
            isSelected = computeIsSelected(date, selectedDates, minSelectedDate, mode),
            isHighlighted = computeIsHighlighted(
                date = date,
                highlightStepInDays = highlightStepInDays,
                selectedDates = selectedDates,
                minSelectedDate = minSelectedDate,
                selectedDays = selectedDays,
                mode = mode,
                isEnabled = isEnabled,
                isInBounds = isInBounds
            ),
            isFirstInRange = computeIsFirstInRange(date, minSelectedDate, maxSelectedDate, mode),
            isLastInRange = computeIsLastInRange(date, minSelectedDate, maxSelectedDate, mode),
            isInRange = computeIsInRange(date, minSelectedDate, maxSelectedDate, mode, isEnabled),
            isOutOfBounds = isOutOfBounds
        )
    }

    private fun computeIsSelected(
        date: LocalDate,
        selectedDates: Set<LocalDate>,
        minSelectedDate: LocalDate?,
        mode: RangeCalendarMode
    ): Boolean {
        // In MULTIPLE_DATES only the earliest selected date is marked selected; later ones are
        // shown through isHighlighted.
        return when (mode) {
            RangeCalendarMode.MULTIPLE_DATES -> date == minSelectedDate
            RangeCalendarMode.SINGLE_DATE, RangeCalendarMode.RANGE -> selectedDates.contains(date)
        }
    }

    private fun computeIsHighlighted(
        date: LocalDate,
        highlightStepInDays: Int,
        selectedDates: Set<LocalDate>,
        minSelectedDate: LocalDate?,
        selectedDays: Set<DayOfWeek>,
        mode: RangeCalendarMode,
        isEnabled: Boolean,
        isInBounds: Boolean
    ): Boolean {
        // This matches when some selected date is a whole number of steps away in either
        // direction. With a step of 14, a selection of Mar 4 and the date Mar 18, between is -14
        // and -14 % 14 = 0. Because the step is at least 7, the divisor is never zero.
        val hasMatchingDiff = selectedDates.any {
            ChronoUnit.DAYS.between(date, it) % highlightStepInDays == 0L
        }

        return when (minSelectedDate) {
            null -> false
            else -> {
                // Highlighting only runs forward from the earliest selection. It needs a selected
                // weekday, an enabled date inside the shown month, and MULTIPLE_DATES mode.
                date > minSelectedDate &&
                    selectedDays.contains(date.dayOfWeek) &&
                    isEnabled &&
                    hasMatchingDiff &&
                    isInBounds &&
                    mode == RangeCalendarMode.MULTIPLE_DATES
            }
        }
    }

    private fun computeIsFirstInRange(
        date: LocalDate,
        minSelectedDate: LocalDate?,
        maxSelectedDate: LocalDate?,
        mode: RangeCalendarMode
    ): Boolean {
        // With one selected date, min equals max, so neither first nor last is set and that date
        // only carries isSelected.
        return mode == RangeCalendarMode.RANGE &&
            date == minSelectedDate &&
            date != maxSelectedDate
    }

    private fun computeIsLastInRange(
        date: LocalDate,
        minSelectedDate: LocalDate?,
        maxSelectedDate: LocalDate?,
        mode: RangeCalendarMode
    ): Boolean {
        return mode == RangeCalendarMode.RANGE &&
            date == maxSelectedDate &&
            date != minSelectedDate
    }

    private fun computeIsInRange(
        date: LocalDate,
        minSelectedDate: LocalDate?,
        maxSelectedDate: LocalDate?,
        mode: RangeCalendarMode,
        isEnabled: Boolean
    ): Boolean {
        return when {
            minSelectedDate == null -> false
            maxSelectedDate == null -> false
            else -> {
                // The range is strict, so its endpoints are left to the first and last flags, and
                // disabled days inside it are not marked in range.
                mode == RangeCalendarMode.RANGE &&
                    isEnabled &&
                    date > minSelectedDate &&
                    date < maxSelectedDate
            }
        }
    }

    private fun computeIsOutOfBounds(
        date: LocalDate,
        monthOfGrid: Month
    ): Boolean {
        // Only the month is compared, not the year, because padding days lie at most six days
        // outside the grid month.
        return date.month != monthOfGrid
    }

}
