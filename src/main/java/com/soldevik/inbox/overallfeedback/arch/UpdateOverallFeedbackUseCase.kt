/*
 * Contract for a use case that takes an OverallFeedback and returns no result.
 */
package com.soldevik.inbox.overallfeedback.arch

import com.soldevik.inbox.overallfeedback.models.OverallFeedback
import com.soldevik.interactor.NoResultUseCase

interface UpdateOverallFeedbackUseCase : NoResultUseCase<UpdateOverallFeedbackUseCase.Params> {
    data class Params(val overallFeedback: OverallFeedback)
}
