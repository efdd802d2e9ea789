/*
 * Defines the actions the move-in feedback screen can send: load an item, pick a rating, toggle a
 * tag, continue to the comment step, or resubmit.
 */
package com.soldevik.inbox.movein.feedback.rating.arch.viewmodel

import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagType

sealed class MoveInFeedbackIntent {
    /**
     * selectedRatingIndex defaults to -1 when no preselected rating is given.
     */
    data class LoadData(
        val itemId: Int,
        val selectedRatingIndex: Int = -1
    ) : MoveInFeedbackIntent()

    data class SelectRating(val selectedRatingIndex: Int) : MoveInFeedbackIntent()
    data class ToggleTagSelection(val tagType: MoveInFeedbackTagType) : MoveInFeedbackIntent()
    data object ContinueToComment : MoveInFeedbackIntent()
    data object SubmitAgain : MoveInFeedbackIntent()
}
