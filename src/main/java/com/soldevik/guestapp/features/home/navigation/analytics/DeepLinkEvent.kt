/*
 * Adapts deep link analytics to AnalyticsEvent, taking its title from DeepLinkEventTitle; metadata
 * defaults to empty.
 */
package com.soldevik.guestapp.features.home.navigation.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class DeepLinkEvent(
    val deepLinkEventTitle: DeepLinkEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap()
) : AnalyticsEvent(title = deepLinkEventTitle.title, eventMetadata = eventMetadata)
