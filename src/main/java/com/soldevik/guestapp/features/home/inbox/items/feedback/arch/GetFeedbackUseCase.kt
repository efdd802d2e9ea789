/*
 * Declares the contract for loading one Feedback by item id, with its Params and the exception
 * returned in a Failure when no feedback can be loaded.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.models.Feedback

interface GetFeedbackUseCase : ResultUseCase<Feedback, GetFeedbackUseCase.Params> {

    data class Params(
        val itemId: Int
    )

    data class FailedToFetchFeedbackException(
        val itemId: Int
    ): Exception(
        "Failed to fetch Feedback with id: $itemId"
    )
}
