/*
 * Wi-Fi analytics event that takes its title from WifiEventTitle, with metadata empty unless
 * supplied.
 */
package com.soldevik.guestapp.features.amenities.wifi.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class WifiEvent(
    val wifiEventTitle: WifiEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(title = wifiEventTitle.title, eventMetadata = eventMetadata)
