/*
 * Intents the successful overall feedback view model accepts.
 */
package com.soldevik.inbox.overallfeedback.success.arch.viewmodel

sealed class SuccessfulOverallFeedbackIntent {
    data class LoadData(val itemId: Int) : SuccessfulOverallFeedbackIntent()
}
