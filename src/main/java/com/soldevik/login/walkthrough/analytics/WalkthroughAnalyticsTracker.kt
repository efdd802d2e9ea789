/*
 * Wraps the shared AnalyticsTracker for the walkthrough. Page views pass straight through, while
 * skip and finish taps are built into WalkthroughEvent objects and sent with track; only the skip
 * event carries metadata.
 */
package com.soldevik.login.walkthrough.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.login.walkthrough.analytics.WalkthroughEventProperties.SKIP_STEP
import com.soldevik.login.walkthrough.analytics.WalkthroughEventTitle.FINISH_BUTTON_TAPPED
import com.soldevik.login.walkthrough.analytics.WalkthroughEventTitle.SKIP_BUTTON_TAPPED
import javax.inject.Inject

class WalkthroughAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun pageView(pageView: AnalyticsPageView) {
        analyticsTracker.pageView(pageView)
    }

    fun trackSkipButtonTapped(stepIndex: Int) {
        // Metadata keys the step by its title, so stepIndex 1 gives a map of step to 1.
        val trackingMetadata = mapOf(SKIP_STEP.title to stepIndex)
        val walkthroughEvent = WalkthroughEvent(SKIP_BUTTON_TAPPED, trackingMetadata)
        analyticsTracker.track(walkthroughEvent)
    }

    fun trackFinishButtonTapped() {
        val walkthroughEvent = WalkthroughEvent(FINISH_BUTTON_TAPPED)
        analyticsTracker.track(walkthroughEvent)
    }
}
