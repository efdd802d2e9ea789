/*
 * Declares the contract for saving a move-in feedback answer for one item and queuing its
 * submission, with its input and failure exception.
 */
package com.soldevik.inbox.movein.feedback.arch

import com.soldevik.interactor.NoResultUseCase

interface ScheduleMoveInFeedbackSubmissionUseCase :
  NoResultUseCase<ScheduleMoveInFeedbackSubmissionUseCase.Params> {

  data class Params(
    val itemId: Int,
    val score: Int,
    val comments: String,
    val selectedTags: List<String>,
  )

  data class ScheduleMoveInFeedbackSubmissionException(
    override val message: String,
  ) : Exception()
}
