/*
 * Contract for turning a DayOfWeek into display text in a chosen DayFormat.
 */
package com.soldevik.formatter.day

import org.threeten.bp.DayOfWeek

interface DayFormatter {
  fun formatDay(dayOfWeek: DayOfWeek, format: DayFormat): String
}
