/*
 * Describes each screen state of the landing: loading, rating in progress, already submitted, or
 * load failure.
 */
package com.soldevik.inbox.overallfeedback.landing.arch.viewmodel

import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackSubmittedItem

sealed class LandingState {
    data object Loading : LandingState()
    data class PendingRating(
        val selectedRatingIndex: Int,
        val tags: List<CategoryTag>,
        val isContinueEnabled: Boolean,
        val isHelpTextVisible: Boolean
    ) : LandingState() {
        /**
         * A rating index of -1 means no score is chosen yet; any other value, even an out-of-range
         * one, counts as provided.
         */
        val isScoreProvided = selectedRatingIndex != -1
    }

    data class AlreadySubmitted(
        val selectedRatingIndex: Int,
        val selectedCategories: List<OverallFeedbackSubmittedItem.Category>,
        val answeredQuestions: List<OverallFeedbackSubmittedItem.Question>
    ) : LandingState()

    data object FailedToLoad : LandingState()
}
