/*
 * Holds one week row of DayItem cells in a month grid.
 */
package com.soldevik.core.ui.rangecalendar

data class DaysRow(val days: List<DayItem>)
