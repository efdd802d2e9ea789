/*
 * Builds an analytics event from a title enum, using its string as the name, with optional
 * metadata.
 */
package com.soldevik.support.task.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class TaskAnalyticEvent(val taskAnalyticEventTitle: TaskAnalyticEventTitle, override val eventMetadata: Map<String, Any> = emptyMap()) : AnalyticsEvent(
    taskAnalyticEventTitle.title,
    eventMetadata,
)
