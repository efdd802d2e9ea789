/*
 * Sink for analytics events, page views, user identity and resets.
 */
package com.soldevik.guestapp.core.analytics

interface AnalyticsTracker {

    fun track(event: AnalyticsEvent)

    fun pageView(pageView: AnalyticsPageView)

    fun identifyUser(id: String)

    fun clear()
}
