/*
 * Wraps an event-title enum as an AnalyticsEvent, passing its string title up and defaulting to
 * empty metadata.
 */
package com.soldevik.selfextension.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class SelfExtensionEvent(
    val selfExtensionEventTitle: SelfExtensionEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(title = selfExtensionEventTitle.title, eventMetadata = eventMetadata)
