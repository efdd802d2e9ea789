package com.soldevik.core.ui.rangecalendar

import org.threeten.bp.LocalDate

/**
 * Manages date selection logic for the range calendar.
 *
 * This manager implements a stateless reduce pattern where it receives the current state
 * and returns a new state based on user interactions. This approach:
 *
 * - **Stateless Design**: No internal state
 * - **Immutable Operations**: Uses Set operations that create new sets rather than mutating existing ones
 * - **Mode-specific Logic**: Different selection behaviors for different calendar modes
 * - **Pure Functions**: All methods are pure functions with predictable outputs
 */
class DateSelectionManager {

    /**
     * Computes the new selected dates based on a date click and the current mode.
     *
     * This is the core method that implements the reduce pattern:
     * - Takes the current state (selectedDates)
     * - Applies an action (date click)
     * - Returns the new state (newSelectedDates)
     *
     * @param date The date that was clicked/selected
     * @param mode The current selection mode (SINGLE_DATE, MULTIPLE_DATES, or RANGE)
     * @param selectedDates The current set of selected dates
     * @return A new set of selected dates after applying the selection logic
     */
    fun computeSelectedDates(
        date: LocalDate,
        mode: RangeCalendarMode,
        selectedDates: Set<LocalDate>
    ): Set<LocalDate> {
        // This when has no else branch, so adding a RangeCalendarMode fails to compile until it is
        // handled here.
        return when (mode) {
            RangeCalendarMode.SINGLE_DATE -> computeSelectedDatesInSingleSelectionMode(date)
            RangeCalendarMode.MULTIPLE_DATES -> computeSelectedDatesInMultipleSelectionMode(date, selectedDates)
            RangeCalendarMode.RANGE -> computeSelectedDatesInRangeMode(date, selectedDates)
        }
    }

    /**
     * Selection logic for SINGLE_DATE mode.
     * Always returns a set containing only the clicked date.
     *
     * @param date The date that was clicked
     * @return A set containing only the clicked date
     */
    private fun computeSelectedDatesInSingleSelectionMode(date: LocalDate): Set<LocalDate> {
        return setOf(date)
    }

    /**
     * Selection logic for MULTIPLE_DATES mode.
     * Implements toggle behavior: adds date if not selected, removes if already selected.
     *
     * @param date The date that was clicked
     * @param selectedDates The current set of selected dates
     * @return A new set with the date added or removed
     */
    private fun computeSelectedDatesInMultipleSelectionMode(
        date: LocalDate,
        selectedDates: Set<LocalDate>
    ): Set<LocalDate> {
        // Clicking the only selected date again yields an empty set.
        return if (selectedDates.contains(date)) selectedDates - date else selectedDates + date
    }

    /**
     * Selection logic for RANGE mode.
     * Implements range selection behavior:
     * - If only one date is selected, creates a range from that date to the clicked date
     * - Otherwise, starts a new selection with just the clicked date
     *
     * @param date The date that was clicked
     * @param selectedDates The current set of selected dates
     * @return A new set containing either a single date or a range
     */
    private fun computeSelectedDatesInRangeMode(
        date: LocalDate,
        selectedDates: Set<LocalDate>
    ): Set<LocalDate> {
        // Clicking the only selected date again keeps a single date, because the set ignores the
        // duplicate. A click before that date is fine, since the provider orders the pair by min
        // and max. A third click starts over, so at most two dates are held.
        return if (selectedDates.size == 1) selectedDates + date else setOf(date)
    }
}
