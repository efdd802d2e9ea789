/*
 * Contract for describing how long ago a time was, as text or with its unit.
 */
package com.soldevik.formatter.timeline

import com.soldevik.core.platform.resources.TextResource
import org.threeten.bp.ZonedDateTime

interface DifferenceFromTodayTimelineFormatter {

  fun format(toBeFormattedZDT: ZonedDateTime): TextResource

  fun enhancedInfoFormat(zonedDateTime: ZonedDateTime): FormattedTimelineInfo
}
