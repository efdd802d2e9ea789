/*
 * Turns address screen actions into calls on the shared AnalyticsTracker. Each action sends a
 * fixed event name from AddressEventTitle, and the page view is sent under the enum's display
 * title.
 */
package com.soldevik.myplace.address.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

class AddressAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun pageView(pageViewTitle: AddressPageViewTitle) {
        analyticsTracker.pageView(AnalyticsPageView(pageViewTitle.title))
    }

    fun trackCopyAddress() {
        analyticsTracker.track(AddressEvent(AddressEventTitle.ADDRESS_COPY_ADDRESS_TAPPED))
    }

    fun trackShareAddress() {
        analyticsTracker.track(AddressEvent(AddressEventTitle.ADDRESS_SHARE_BUTTON_TAPPED))
    }

    /**
     * Only the map event carries metadata: a single entry that maps type to google.
     */
    fun trackOpenMap() {
        val properties = mapOf(
            AddressProperties.TYPE.title to AddressMap.GOOGLE.value
        )
        analyticsTracker.track(
            AddressEvent(
                addressEventTitle = AddressEventTitle.ADDRESS_OPEN_MAPS_TAPPED,
                eventMetadata = properties
            )
        )
    }

    fun trackOpenUber() {
        analyticsTracker.track(AddressEvent(AddressEventTitle.ADDRESS_RIDE_UBER_TAPPED))
    }
}
