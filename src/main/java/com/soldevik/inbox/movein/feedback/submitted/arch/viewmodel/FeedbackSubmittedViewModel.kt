/*
 * Drives the submitted-feedback screen without holding any visible state, so its state is just
 * Unit. A load intent logs the submitted page view. It then reads the item's current feedback once
 * and emits a promotion request when the score reaches the redirect threshold. The screen reacts
 * to that event.
 */
package com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel

import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackPageViewTitle
import com.soldevik.inbox.movein.feedback.arch.ObserveMoveInFeedbackUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first

internal class FeedbackSubmittedViewModel @Inject constructor(
    private val observeMoveInFeedbackUseCase: ObserveMoveInFeedbackUseCase,
    private val moveInFeedbackAnalyticsTracker: MoveInFeedbackAnalyticsTracker,
) : BaseViewModel<Unit, FeedbackSubmittedIntent, FeedbackSubmittedUIEvent>() {

    override fun initialState() = Unit

    override suspend fun handleIntent(intent: FeedbackSubmittedIntent) = when (intent) {
        is FeedbackSubmittedIntent.LoadData -> handleLoadData(intent.itemId)
    }

    private suspend fun handleLoadData(itemId: Int) {
        moveInFeedbackAnalyticsTracker.pageView(
            MoveInFeedbackPageViewTitle.MOVE_IN_FEEDBACK_SUBMITTED,
        )

        // Handle promotion redirection
        val params = ObserveMoveInFeedbackUseCase.Params(itemId)
        // Only the first emission is taken, so later feedback updates never emit further promotion
        // requests.
        observeMoveInFeedbackUseCase.produce(params).first().also { feedback ->
            if (feedback.score!! >= feedback.minScoreAllowRedirect) {
                emitUIEvent(FeedbackSubmittedUIEvent.RequestPromotion(feedback.itemId))
            }
        }
    }
}
