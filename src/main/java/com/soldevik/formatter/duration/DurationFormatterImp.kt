/*
 * Renders seconds as m:ss, never rolling into hours: 125 gives 2:05, 3725 gives 62:05.
 */
package com.soldevik.formatter.duration

internal class DurationFormatterImp : DurationFormatter {

  override fun format(totalSeconds: Int): String {
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "$minutes:${seconds.toString().padStart(2, '0')}"
  }
}
