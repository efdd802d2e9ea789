/*
 * Writes every tracker call to GALegacyLogger under a shared prefix, so analytics calls can be
 * followed in the log. It also checks the event title length and throws on titles that are too
 * long.
 */
package com.soldevik.guestapp.core.analytics.debug

import com.soldevik.guestapp.core.analytics.AnalyticsEvent
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.logger.GALegacyLogger

class DebugAnalyticsTracker : AnalyticsTracker {

    override fun identifyUser(id: String) {
        log("identifyUser $id")
    }

    override fun track(event: AnalyticsEvent) {
        // Titles longer than 40 characters throw EventTitleExceedsLimit instead of being logged; a
        // title of exactly 40 passes.
        if (event.title.length > 40) {
            throw EventTitleExceedsLimit(event.title)
        }
        log("title: ${event.title}, metadata: ${event.eventMetadata}")
    }

    override fun clear() {
        log("clear")
    }

    override fun pageView(pageView: AnalyticsPageView) {
        log("pageView: ${pageView.screenTitle}")
    }

    private fun log(message: String) {
        // For example, clear() logs "DEBUG_ANALYTICS clear".
        GALegacyLogger.d(message = "$LOG_PREFIX $message")
    }

    companion object {
        const val LOG_PREFIX = "DEBUG_ANALYTICS"
    }
}
