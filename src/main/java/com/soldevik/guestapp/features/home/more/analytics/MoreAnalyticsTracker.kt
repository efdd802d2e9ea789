/*
 * Turns More-screen page views and actions into event objects and hands them to the shared
 * AnalyticsTracker. Page views report the MorePageViewTitle screen title. Taps become one
 * MoreEvent with a single action entry. Logout is sent as a GenericEvent instead.
 */
package com.soldevik.guestapp.features.home.more.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.analytics.events.GenericEvent
import com.soldevik.guestapp.core.analytics.events.GenericEventProperties
import com.soldevik.guestapp.core.analytics.events.GenericEventTitle
import com.soldevik.guestapp.core.analytics.events.LogOutScreen

import javax.inject.Inject

class MoreAnalyticsTracker
@Inject constructor(
  private val analyticsTracker: AnalyticsTracker
) {

  fun trackPageView(pageView: MorePageViewTitle) {
    analyticsTracker.pageView(AnalyticsPageView(pageView.screenTitle))
  }

  // For example, ABOUT_TAPPED sends event "more" with metadata {"action": "about_tapped"}.
  fun trackAction(action: MoreEventAction) {
    analyticsTracker.track(
        MoreEvent(
            moreEventTitle = MoreEventTitle.MORE,
            eventMetadata = mapOf(MoreEventProperties.ACTION.value to action.value)
        )
    )
  }

  // Reported under GenericEventTitle.LOGOUT, with the log-out screen set to More.
  fun trackLogOutAction() {
    analyticsTracker.track(
        GenericEvent(
            GenericEventTitle.LOGOUT,
            mapOf(GenericEventProperties.LOGOUT_SCREEN.title to LogOutScreen.MORE.title)
        )
    )
  }

}
