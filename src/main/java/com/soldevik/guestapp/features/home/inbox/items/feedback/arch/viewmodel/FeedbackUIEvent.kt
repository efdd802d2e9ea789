/*
 * One-off feedback outcomes as data objects: navigate back, post succeeded, post failed.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel

sealed class FeedbackUIEvent {
    data object NavigateBack : FeedbackUIEvent()
    data object PostSuccess : FeedbackUIEvent()
    data object PostFailure : FeedbackUIEvent()
}
