/*
 * Pairs each timeline unit with its threeten ChronoUnit, the FormattedTimelineInfoUnit it reports
 * and a label string that takes the count. The timeline formatter tries entries by ascending
 * priority, so coarser units win whenever their difference is positive.
 */
package com.soldevik.formatter.timeline

import androidx.annotation.StringRes
import org.threeten.bp.temporal.ChronoUnit

enum class ChronoDiffConfig(
    val priority: Int,
    val chronoUnit: ChronoUnit,
    val formattedTimelineInfoUnit: FormattedTimelineInfoUnit,
    @StringRes val labelId: Int,
) {
  /**
   * With a 400-day gap YEARS gives 1 and is chosen before MONTHS is checked.
   */
  YEARS(
      priority = 1,
      ChronoUnit.YEARS,
      FormattedTimelineInfoUnit.YEARS,
      labelId = R.string.timeline_years_label,
  ),
  MONTHS(
      priority = 2,
      ChronoUnit.MONTHS,
      FormattedTimelineInfoUnit.MONTHS,
      labelId = R.string.timeline_months_label,
  ),
  WEEKS(
      priority = 3,
      ChronoUnit.WEEKS,
      FormattedTimelineInfoUnit.WEEKS,
      labelId = R.string.timeline_weeks_label,
  ),
  DAYS(
      priority = 4,
      ChronoUnit.DAYS,
      FormattedTimelineInfoUnit.DAYS,
      labelId = R.string.timeline_days_label,
  ),
  HOURS(
      priority = 5,
      ChronoUnit.HOURS,
      FormattedTimelineInfoUnit.HOURS,
      labelId = R.string.timeline_hours_label,
  ),
  MINUTES(
      priority = 6,
      ChronoUnit.MINUTES,
      FormattedTimelineInfoUnit.MINUTES,
      labelId = R.string.timeline_minutes_label,
  ),
}
