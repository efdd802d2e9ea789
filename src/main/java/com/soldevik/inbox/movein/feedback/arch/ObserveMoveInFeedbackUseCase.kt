/*
 * Declares a flow-based use case that streams MoveInFeedback values.
 */
package com.soldevik.inbox.movein.feedback.arch

import com.soldevik.inbox.movein.feedback.models.MoveInFeedback
import com.soldevik.interactor.FlowUseCase

/**
 * Observes move in feedbacks
 */
interface ObserveMoveInFeedbackUseCase : FlowUseCase<MoveInFeedback, ObserveMoveInFeedbackUseCase.Params> {
    /**
     * Selects the item whose feedback is observed.
     */
    data class Params(val itemId: Int)
}
