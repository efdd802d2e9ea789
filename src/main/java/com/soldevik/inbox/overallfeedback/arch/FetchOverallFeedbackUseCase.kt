package com.soldevik.inbox.overallfeedback.arch

import com.soldevik.interactor.NoResultUseCase

/**
 * A Interactor responsible for communicating with the remote repo and fetching
 * an overall feedback from the BE.
 * Check: [FetchOverallFeedbackUseCaseImpl]
 */
interface FetchOverallFeedbackUseCase : NoResultUseCase<FetchOverallFeedbackUseCase.Params> {

    /**
     * Params
     * @property itemId - The move in id for which the overall feedback is fetched.
     */
    data class Params(
        val itemId: Int
    )

    /**
     * An exception thrown approaching failures on the use case scope.
     * Operation failed, crate a new exception including the actual error.
     */
    data class FetchOverallFeedbackException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
