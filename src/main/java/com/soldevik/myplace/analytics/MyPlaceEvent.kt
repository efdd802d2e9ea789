/*
 * Wraps an event title enum and optional metadata, handing the title string to AnalyticsEvent.
 */
package com.soldevik.myplace.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class MyPlaceEvent(
    val myPlaceEventTitle: MyPlaceEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap()
) : AnalyticsEvent(
    title = myPlaceEventTitle.title,
    eventMetadata = eventMetadata
)
