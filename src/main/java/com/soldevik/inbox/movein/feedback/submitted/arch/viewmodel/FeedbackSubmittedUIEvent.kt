/*
 * Declares the one-shot event asking the screen to open a promotion.
 */
package com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel

internal sealed class FeedbackSubmittedUIEvent {
    data class RequestPromotion(val itemId: Int) : FeedbackSubmittedUIEvent()
}
