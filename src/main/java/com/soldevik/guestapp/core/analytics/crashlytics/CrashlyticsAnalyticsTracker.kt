/*
 * Sends the user id to Firebase Crashlytics so crash reports can be tied to a user, and overwrites
 * it on clear. Event tracking and page views are ignored here.
 */
package com.soldevik.guestapp.core.analytics.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soldevik.guestapp.core.analytics.AnalyticsEvent
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker

object CrashlyticsAnalyticsTracker : AnalyticsTracker {

    override fun identifyUser(id: String) {
        FirebaseCrashlytics.getInstance().setUserId(id)
    }

    override fun track(event: AnalyticsEvent) {
        // Not Implemented
    }

    override fun clear() {
        FirebaseCrashlytics.getInstance().setUserId("")
    }

    override fun pageView(pageView: AnalyticsPageView) {
        // Not Implemented
    }
}
