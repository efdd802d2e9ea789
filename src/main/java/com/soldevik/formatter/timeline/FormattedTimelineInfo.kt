/*
 * Pairs the display text for an elapsed time with the unit it uses.
 */
package com.soldevik.formatter.timeline

import com.soldevik.core.platform.resources.TextResource

data class FormattedTimelineInfo(val formatted: TextResource, val unit: FormattedTimelineInfoUnit)
