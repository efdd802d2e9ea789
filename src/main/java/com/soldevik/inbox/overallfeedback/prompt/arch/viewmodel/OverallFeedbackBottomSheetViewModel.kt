/*
 * Adapts the shared inbox prompt view model to overall feedback. The base class receives the
 * sticky-component hiding use case, while this subclass only supplies analytics, reporting the
 * page view under the drawer title and each rating chosen in the drawer.
 */
package com.soldevik.inbox.overallfeedback.prompt.arch.viewmodel

import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackPageViewTitle
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptViewModel
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase
import javax.inject.Inject

internal class OverallFeedbackBottomSheetViewModel @Inject constructor(
    hideStickyComponentUseCase: HideStickyComponentUseCase,
    private val overallFeedbackAnalyticsTracker: OverallFeedbackAnalyticsTracker,
) : InboxPromptViewModel(hideStickyComponentUseCase) {

    override fun trackPageView() {
        overallFeedbackAnalyticsTracker.pageView(OverallFeedbackPageViewTitle.OVERALL_FEEDBACK_DRAWER)
    }

    /**
     * The index is passed to the tracker exactly as the prompt delivered it, without any range
     * check or mapping.
     */
    override fun trackRateAction(selectedRatingIndex: Int) {
        overallFeedbackAnalyticsTracker.trackRateInDrawerAction(selectedRatingIndex)
    }
}
