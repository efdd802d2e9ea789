/*
 * One-off submit outcomes: a failure notice, or success navigation carrying the item id.
 */
package com.soldevik.inbox.movein.feedback.comment.arch.viewmodel

sealed class FeedbackCommentUIEvent {
    data object FailedToSubmit : FeedbackCommentUIEvent()
    data class NavigateToSuccessScreen(val itemId: Int) : FeedbackCommentUIEvent()
}
