/*
 * Analytics event named by the title's value, with metadata that defaults to empty.
 */
package com.soldevik.guestapp.features.home.more.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class MoreEvent(
  val moreEventTitle: MoreEventTitle,
  override val eventMetadata: Map<String, Any> = emptyMap()
): AnalyticsEvent(moreEventTitle.value, eventMetadata)
