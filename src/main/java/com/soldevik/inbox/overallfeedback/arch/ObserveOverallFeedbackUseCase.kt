/*
 * Declares the flow use case that watches one item's overall feedback, keyed by itemId.
 */
package com.soldevik.inbox.overallfeedback.arch

import com.soldevik.inbox.overallfeedback.models.OverallFeedback
import com.soldevik.interactor.FlowUseCase

interface ObserveOverallFeedbackUseCase : FlowUseCase<OverallFeedback, ObserveOverallFeedbackUseCase.Params> {

    data class Params(
        val itemId: Int
    )
}
