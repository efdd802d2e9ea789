/*
 * Units a timeline label reports; NOW also covers future times and sub-minute gaps.
 */
package com.soldevik.formatter.timeline

enum class FormattedTimelineInfoUnit {
  YEARS,
  MONTHS,
  WEEKS,
  DAYS,
  HOURS,
  MINUTES,
  NOW,
}
