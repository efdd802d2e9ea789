/*
 * Declares the contract for submitting one item's move-in feedback, identified by item id, and its
 * failure exception.
 */
package com.soldevik.inbox.movein.feedback.arch

import com.soldevik.interactor.NoResultUseCase

interface SubmitMoveInFeedbackUseCase : NoResultUseCase<SubmitMoveInFeedbackUseCase.Params>{
  data class Params(val itemId: Int)

  data class SubmitMoveInFeedbackException(
    override val message: String
  ) : Exception()
}
