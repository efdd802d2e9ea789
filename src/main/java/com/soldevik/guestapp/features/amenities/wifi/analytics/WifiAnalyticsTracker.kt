/*
 * Turns Wi-Fi analytics calls into AnalyticsTracker calls. pageView wraps the enum's display title
 * in an AnalyticsPageView. trackWifiConfiguration sends a WifiEvent whose metadata maps "action"
 * to the action's title, such as "copy_credentials".
 */
package com.soldevik.guestapp.features.amenities.wifi.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

class WifiAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun pageView(pageViewTitle: WifiPageViewTitle) {
        analyticsTracker.pageView(AnalyticsPageView(screenTitle = pageViewTitle.title))
    }

    fun trackWifiConfiguration(action: WifiConfigurationAction) {
        val eventMetadata = mapOf<String, Any>(WifiEventProperties.ACTION.title to action.title)
        analyticsTracker.track(
            WifiEvent(
                wifiEventTitle = WifiEventTitle.WIFI_CONFIGURATION,
                eventMetadata = eventMetadata
            )
        )
    }
}
