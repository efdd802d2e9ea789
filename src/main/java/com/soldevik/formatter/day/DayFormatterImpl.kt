/*
 * Maps each DayFormat to a standalone threeten TextStyle and asks the DayOfWeek for its name in
 * the locale the LocaleProvider reports at call time.
 */
package com.soldevik.formatter.day

import com.soldevik.localeprovider.LocaleProvider
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

internal class DayFormatterImpl(private val localeProvider: LocaleProvider) : DayFormatter {
  override fun formatDay(dayOfWeek: DayOfWeek, format: DayFormat): String {
    val textStyle =
        when (format) {
          DayFormat.SINGLE_LETTER -> TextStyle.NARROW_STANDALONE
          DayFormat.FULL_NAME -> TextStyle.FULL_STANDALONE
        }

    return dayOfWeek.getDisplayName(textStyle, localeProvider.currentLocale)
  }
}
