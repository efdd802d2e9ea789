package com.soldevik.guestapp.core.analytics

/**
 * Open so subclasses can fix a title and metadata per event type.
 */
open class AnalyticsEvent(
    open val title: String, // title of an event
    open val eventMetadata: Map<String, Any> = emptyMap(),
)
