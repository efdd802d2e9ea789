/*
 * Handles the intent sent when the feedback-submitted screen loads. It logs a page view, reads the
 * item's feedback once, and emits a promotion request when the score reaches the redirect
 * threshold. No UI state is kept, so the state type is Unit and initialState is empty.
 */
package com.soldevik.inbox.overallfeedback.success.arch.viewmodel

import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackPageViewTitle
import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.models.OverallFeedback
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class SuccessfulOverallFeedbackViewModel @Inject constructor(
    private val observeOverallFeedbackUseCase: ObserveOverallFeedbackUseCase,
    private val overallFeedbackAnalyticsTracker: OverallFeedbackAnalyticsTracker,
) : BaseViewModel<Unit, SuccessfulOverallFeedbackIntent, SuccessfulOverallFeedbackUIEvent>() {

    override suspend fun handleIntent(intent: SuccessfulOverallFeedbackIntent) {
        when (intent) {
            is SuccessfulOverallFeedbackIntent.LoadData -> handleLoadData(intent.itemId)
        }
    }

    private suspend fun handleLoadData(itemId: Int) {
        // The page view is logged before the lookup, so it is recorded even if reading the
        // feedback fails.
        overallFeedbackAnalyticsTracker.pageView(OverallFeedbackPageViewTitle.OVERALL_FEEDBACK_SUBMITTED)
        // first() takes one value and stops collecting, so later feedback updates never rerun the
        // check; if the flow completes without emitting, first() throws NoSuchElementException.
        val feedback: OverallFeedback =
            observeOverallFeedbackUseCase.produce(ObserveOverallFeedbackUseCase.Params(itemId)).first()
        // Example: score 4 with threshold 4 emits RequestPromotion, and score 3 emits nothing; a
        // null score throws NullPointerException here.
        if (feedback.score!! >= feedback.minScoreAllowRedirect) {
            emitUIEvent(SuccessfulOverallFeedbackUIEvent.RequestPromotion(itemId))
        }
    }

    override fun initialState() {
        // no state
    }
}
