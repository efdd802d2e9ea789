/*
 * Defines one-off outcomes the screen reacts to: going to the comment or success screen, or
 * reporting a failed load or resubmission.
 */
package com.soldevik.inbox.movein.feedback.rating.arch.viewmodel

import com.soldevik.inbox.movein.feedback.models.PendingRating

/**
 * UI Events for Move-in Feedback Rating screen.
 */
sealed class MoveInFeedbackUIEvent {
    /**
     * Carries the pending rating on to the comment step.
     */
    data class NavigateToCommentScreen(val pendingRating: PendingRating) : MoveInFeedbackUIEvent()

    data class NavigateToSuccessScreen(val itemId: Int) : MoveInFeedbackUIEvent()

    data object FailedToLoadData : MoveInFeedbackUIEvent()

    data object FailedToSubmitAgain : MoveInFeedbackUIEvent()
}
