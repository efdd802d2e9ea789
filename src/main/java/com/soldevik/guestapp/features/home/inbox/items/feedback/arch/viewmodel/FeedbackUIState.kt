/*
 * Immutable feedback screen snapshot; being a data class, it changes through copy() and compares
 * by every field.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel

import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.validator.ValidationError

data class FeedbackUIState(
        val titleId: Int?,
        val feedbackItems: List<FeedbackItem>,
        val comments: String,
        val validationErrors: List<ValidationError>,
        val isSubmitted: Boolean,
        val isEditable: Boolean
)
