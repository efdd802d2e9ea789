/*
 * A walkthrough analytics event that passes its enum title string and its metadata, empty by
 * default, to AnalyticsEvent.
 */
package com.soldevik.login.walkthrough.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class WalkthroughEvent(
    val walkthroughEventTitle: WalkthroughEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap()
) : AnalyticsEvent(walkthroughEventTitle.title, eventMetadata)
