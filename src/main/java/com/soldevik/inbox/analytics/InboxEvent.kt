/*
 * Analytics event named by the title enum's value, with metadata that defaults to empty.
 */
package com.soldevik.inbox.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class InboxEvent(
    val inboxEventTitle: InboxEventTitle,
    override val eventMetadata: Map<String, Any> = mapOf()
) : AnalyticsEvent(inboxEventTitle.value, eventMetadata)
