/*
 * Closed set of feedback actions: load an inbox item, select or unselect an option by id, edit
 * comments, submit.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel

sealed class FeedbackIntent {
    data class LoadData(val inboxItemId: Int) : FeedbackIntent()
    data class SelectOption(val id: String) : FeedbackIntent()
    data class UnselectOption(val id: String) : FeedbackIntent()
    data class TypeComments(val comments: String) : FeedbackIntent()
    data object Submit : FeedbackIntent()
}
