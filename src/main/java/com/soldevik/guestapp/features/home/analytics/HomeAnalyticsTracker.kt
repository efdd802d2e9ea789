package com.soldevik.guestapp.features.home.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * Reports the device configuration the home screen starts with.
 */
class HomeAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackTheme(isLightMode: Boolean) {
        analyticsTracker.track(
            AnalyticsEvent(
                title = "theme",
                eventMetadata = mapOf("mode" to if (isLightMode) "light" else "dark")
            )
        )
    }

    fun trackPermission(permissionName: PermissionName, isGranted: Boolean) {
        analyticsTracker.track(
            AnalyticsEvent(
                title = "permission",
                eventMetadata = mapOf("name" to permissionName.title, "granted" to isGranted)
            )
        )
    }
}
