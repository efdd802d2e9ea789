/*
 * Adapts the shared InboxPromptViewModel to the move-in feedback drawer. It sends the page-view
 * and rating tracking hooks to MoveInFeedbackAnalyticsTracker, and it passes
 * HideStickyComponentUseCase straight to the base class.
 */
package com.soldevik.inbox.movein.feedback.prompt.arch.viewmodel

import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackPageViewTitle
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptViewModel
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase

import javax.inject.Inject

internal class MoveInFeedbackPromptViewModel @Inject constructor(
    hideStickyComponentUseCase: HideStickyComponentUseCase,
    private val moveInFeedbackAnalyticsTracker: MoveInFeedbackAnalyticsTracker,
) : InboxPromptViewModel(hideStickyComponentUseCase) {

    /**
     * Always reports the drawer title as the page that was viewed.
     */
    override fun trackPageView() {
        moveInFeedbackAnalyticsTracker.pageView(MoveInFeedbackPageViewTitle.MOVE_IN_FEEDBACK_DRAWER)
    }

    /**
     * Passes selectedRatingIndex through unchanged to the drawer-specific rate event.
     */
    override fun trackRateAction(selectedRatingIndex: Int) {
        moveInFeedbackAnalyticsTracker.trackRateInDrawerAction(selectedRatingIndex)
    }
}
