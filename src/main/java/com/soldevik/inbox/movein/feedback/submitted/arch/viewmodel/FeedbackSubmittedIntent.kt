/*
 * Declares the single intent the submitted-feedback view model handles.
 */
package com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel

internal sealed class FeedbackSubmittedIntent {
    data class LoadData(val itemId: Int) : FeedbackSubmittedIntent()
}
