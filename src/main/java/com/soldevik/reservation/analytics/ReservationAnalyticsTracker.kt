/*
 * Reports reservation-screen analytics through the shared AnalyticsTracker: page views wrap the
 * enum's title in an AnalyticsPageView, and logouts go out as generic events.
 */
package com.soldevik.reservation.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.analytics.events.GenericEvent
import com.soldevik.guestapp.core.analytics.events.GenericEventProperties
import com.soldevik.guestapp.core.analytics.events.GenericEventTitle
import com.soldevik.guestapp.core.analytics.events.LogOutScreen
import javax.inject.Inject

class ReservationAnalyticsTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

  fun pageView(pageViewTitle: ReservationPageViewTitle) {
    val pageView = AnalyticsPageView(pageViewTitle.title)
    analyticsTracker.pageView(pageView)
  }

  fun trackLogOutAction() {
    // The screen property is fixed, so every logout sent through this method is attributed to the
    // select-reservation screen.
    val properties = mapOf(
        GenericEventProperties.LOGOUT_SCREEN.title to LogOutScreen.SELECT_RESERVATION.title
    )
    val event = GenericEvent(genericEventTitle = GenericEventTitle.LOGOUT, eventMetadata = properties)
    analyticsTracker.track(event)
  }
}
