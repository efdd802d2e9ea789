/*
 * Pairs a CleaningEventTitle with metadata and reports the title's string as the event name.
 */
package com.soldevik.support.cleaning.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class CleaningEvent(
    val cleaningEventTitle: CleaningEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap()
) : AnalyticsEvent(cleaningEventTitle.title, eventMetadata)
