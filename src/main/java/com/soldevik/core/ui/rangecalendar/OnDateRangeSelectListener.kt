package com.soldevik.core.ui.rangecalendar

/**
 * Interface for listening to any range date selection events.
 */
interface OnDateRangeSelectListener {

    /**
     * Notifies listeners that a date range is selected.
     *
     * @param from The start date of the selected range
     * @param to The end date of the selected range
     */
    fun onDateSelected(from: Long, to: Long)
}
