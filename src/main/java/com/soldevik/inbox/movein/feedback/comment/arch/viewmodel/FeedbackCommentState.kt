/*
 * Feedback comment screen state: hint, current comment text, and whether submit is enabled.
 */
package com.soldevik.inbox.movein.feedback.comment.arch.viewmodel

data class FeedbackCommentState(
    val hint: Int,
    val comment: String,
    val isSubmitEnabled: Boolean
)
