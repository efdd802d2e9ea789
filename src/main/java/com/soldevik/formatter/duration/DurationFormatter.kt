/*
 * Contract for rendering a count of seconds as display text.
 */
package com.soldevik.formatter.duration

interface DurationFormatter {

  fun format(totalSeconds: Int): String
}
