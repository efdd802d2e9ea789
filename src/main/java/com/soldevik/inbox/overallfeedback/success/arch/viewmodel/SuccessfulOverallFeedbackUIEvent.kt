/*
 * One-off UI events the successful overall feedback view model emits.
 */
package com.soldevik.inbox.overallfeedback.success.arch.viewmodel

sealed class SuccessfulOverallFeedbackUIEvent {
    data class RequestPromotion(val itemId: Int) : SuccessfulOverallFeedbackUIEvent()
}
