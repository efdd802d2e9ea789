package com.soldevik.inbox.overallfeedback.arch

import com.soldevik.interactor.ResultUseCase

/**
 * A Interactor responsible for communicating with the remote repo and submitting
 * an overall feedback.
 * Check: [SubmitOverallFeedbackUseCaseImpl]
 */
interface SubmitOverallFeedbackUseCase : ResultUseCase<Unit, SubmitOverallFeedbackUseCase.Params> {

    /**
     * Params
     * @property itemId - The move in id which is used for the overall feedback.
     */
    data class Params(
        val itemId: Int
    )

    data class SubmitOverallFeedbackException(
        override val message: String
    ) : Exception()

    /**
     * A single instance with no message, kept apart from SubmitOverallFeedbackException so callers
     * can tell network failures from others.
     */
    object SubmitOverallFeedbackNetworkException : Exception()
}
