/*
 * User actions for the feedback comment view model: editing the comment, loading a pending rating,
 * submitting.
 */
package com.soldevik.inbox.movein.feedback.comment.arch.viewmodel

import com.soldevik.inbox.movein.feedback.models.PendingRating

sealed class FeedbackCommentIntent {
    data class ChangeComment(val comment: String) : FeedbackCommentIntent()
    data class LoadData(val pendingRating: PendingRating) : FeedbackCommentIntent()
    data object SubmitFeedback : FeedbackCommentIntent()
}
