package com.soldevik.formatter.timeline

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import org.threeten.bp.ZonedDateTime

/**
 * Formatter is getting a zoned date time and creates and returns a [FormattedTimelineInfo] using
 * the largest unit in which it lies in the past, or "now" if none applies.
 */
class DifferenceFromTodayTimelineFormatterImpl(
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
) : DifferenceFromTodayTimelineFormatter {
  /**
   * Sorted once so checks follow priority rather than declaration order.
   */
  private val diffConfigs = ChronoDiffConfig.entries.sortedBy { it.priority }

  override fun format(toBeFormattedZDT: ZonedDateTime): TextResource {
    return enhancedInfoFormat(toBeFormattedZDT).formatted
  }

  override fun enhancedInfoFormat(zonedDateTime: ZonedDateTime): FormattedTimelineInfo {
    val currentZonedDateTime = currentZonedDateTimeProvider.currentZonedDateTime

    diffConfigs.forEach { config ->
      val diff = config.chronoUnit.between(zonedDateTime, currentZonedDateTime)
      // 3 days 5 hours ago gives 0 years, months and weeks, then 3 days.
      if (diff > 0) {
        return FormattedTimelineInfo(
            formatted = TextResource.fromStringId(config.labelId, diff),
            unit = config.formattedTimelineInfoUnit,
        )
      }
    }

    // Reached for future times or anything under a minute old.
    return FormattedTimelineInfo(
        TextResource.fromStringId(R.string.timeline_now_label), FormattedTimelineInfoUnit.NOW)
  }
}
