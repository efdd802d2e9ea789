/*
 * Binds a MoveInEventTitle to AnalyticsEvent, passing the enum's title string as the event name
 * and the metadata straight through.
 */
package com.soldevik.guestapp.features.movein.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class MoveInEvent(
    val moveInEventTitle: MoveInEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap()
) : AnalyticsEvent(moveInEventTitle.title, eventMetadata)
