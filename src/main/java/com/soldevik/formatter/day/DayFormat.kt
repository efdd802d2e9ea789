/*
 * Selects narrow or full weekday names for DayFormatter.
 */
package com.soldevik.formatter.day

enum class DayFormat {
  SINGLE_LETTER,
  FULL_NAME,
}
