/*
 * Declares a use case that returns no result and takes an item id, plus an exception carrying a
 * message and optional cause.
 */
package com.soldevik.inbox.movein.feedback.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchMoveInFeedbackUseCase :
    NoResultUseCase<FetchMoveInFeedbackUseCase.Params> {

    data class Params(
        val itemId: Int,
    )

    data class FetchMoveInFeedbackException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
