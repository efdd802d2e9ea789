/*
 * Builds an AnalyticsEvent whose title comes from a GenericEventTitle entry; metadata defaults to
 * an empty map.
 */
package com.soldevik.guestapp.core.analytics.events

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class GenericEvent(
    val genericEventTitle: GenericEventTitle,
    override val eventMetadata: Map<String, Any> = mapOf(),
) : AnalyticsEvent(
    title = genericEventTitle.title,
    eventMetadata = eventMetadata
)
