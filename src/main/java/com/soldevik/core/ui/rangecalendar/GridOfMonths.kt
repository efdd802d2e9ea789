/*
 * Wraps the ordered month grids produced for one calendar range.
 */
package com.soldevik.core.ui.rangecalendar

data class GridOfMonths(val months: List<MonthGrid>)
