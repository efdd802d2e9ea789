package com.soldevik.core.ui.rangecalendar

/**
 * A weekday column header, as built by provideDaysOfWeek.
 */
data class DayOfWeekItem(val title: String)
