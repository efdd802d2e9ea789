/*
 * Declares the contract for submitting a Feedback tied to an InboxItem, giving Unit on success and
 * a FailedToPostFeedbackException wrapping the feedback otherwise.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch

import com.soldevik.inbox.models.InboxItem
import com.soldevik.interactor.ResultUseCase
import com.soldevik.models.Feedback

interface PostFeedbackUseCase : ResultUseCase<Unit, PostFeedbackUseCase.Params> {

    data class Params(
        val feedback: Feedback,
        val inboxItem: InboxItem,
    )

    data class FailedToPostFeedbackException(
        val feedback: Feedback
    ): Exception(
        "Failed to post Feedback: $feedback"
    )
}
