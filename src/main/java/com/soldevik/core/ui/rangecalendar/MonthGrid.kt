package com.soldevik.core.ui.rangecalendar

/**
 * Represents a single month in the calendar.
 *
 * @param title The title of the month
 * @param daysRows List of DaysRow representing the weeks in the month
 */
data class MonthGrid(val title: String, val daysRows: List<DaysRow>)
