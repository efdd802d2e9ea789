/*
 * Pairs an event-title enum with metadata, handing its title string and map to AnalyticsEvent.
 */
package com.soldevik.inbox.movein.feedback.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class MoveInFeedbackEvent(
    val moveInFeedbackEventTitle: MoveInFeedbackEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(moveInFeedbackEventTitle.title, eventMetadata)
