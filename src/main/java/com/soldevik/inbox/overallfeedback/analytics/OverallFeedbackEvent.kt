/*
 * Analytics event named by the enum's title string, with metadata defaulting to an empty map.
 */
package com.soldevik.inbox.overallfeedback.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class OverallFeedbackEvent(
    val overallFeedbackEventTitle: OverallFeedbackEventTitle,
    override val eventMetadata: Map<String, Any> = mapOf(),
) : AnalyticsEvent(overallFeedbackEventTitle.title, eventMetadata)
