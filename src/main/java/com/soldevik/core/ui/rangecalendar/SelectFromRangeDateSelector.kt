package com.soldevik.core.ui.rangecalendar

import androidx.core.util.Pair
import com.google.android.material.datepicker.RangeDateSelector
import java.util.Calendar
import java.util.TimeZone

/**
 * A specialized RangeDateSelector that starts with a pre-selected initial date.
 *
 * @param day Initial day to select
 * @param month Initial month to select (0-based)
 * @param year Initial year to select
 */
@Suppress("UNCHECKED_CAST")
class SelectFromRangeDateSelector(
    private val day: Int,
    private val month: Int,
    private val year: Int
) : RangeDateSelector() {

    /**
     * Start date in UTC milliseconds
     */
    @Suppress("JoinDeclarationAndAssignment")
    private val from: Long

    /**
     * List of listeners for date selection events
     */
    private val onSelectListeners = mutableListOf<OnDateRangeSelectListener>()

    /**
     * Builds the range start at UTC midnight, since MaterialDatePicker measures days in UTC
     * milliseconds.
     */
    init {

        // Create a UTC calendar instance
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        // Set date components
        calendar[Calendar.DAY_OF_MONTH] = day
        // Month is 0-based as in java.util.Calendar, e.g. month 2 is March.
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year

        // Reset time components to start of day
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // Store start date
        from = calendar.timeInMillis

        // Select start date as initial selection
        select(from)
    }

    /**
     * Selects a date and notifies listeners of the selection change.
     */
    override fun select(selection: Long) {
        // The start is always `from`, and each tap moves only the end. With `from` on the 10th,
        // tapping the 15th gives the pair (10th, 15th).
        this.setSelection(Pair(from, selection))

        // Runs from init with an empty list, so no listener hears of the initial selection.
        onSelectListeners.forEach {
            it.onDateSelected(from, selection)
        }
    }

    /**
     * Adds a listener for date selection events.
     */
    fun addOnSelectListener(listener: OnDateRangeSelectListener) {
        // A listener added twice is notified twice.
        this.onSelectListeners.add(listener)
    }

    /**
     * Removes all date selection listeners.
     */
    fun removeSelectListeners() {
        this.onSelectListeners.clear()
    }
}
