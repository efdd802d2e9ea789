/*
 * Checks a feedback answer, meaning the selected items plus the comment text, against the
 * feedback's options and returns each broken rule as a ValidationError. validate resolves the
 * first selected option, then passes its sub-options or its own comments type to the
 * hasMissingComments overloads, which test a MANDATORY comment requirement.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.validator

import com.soldevik.enums.CommentsType
import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.SelectedItem
import com.soldevik.models.Feedback
import com.soldevik.models.FeedbackSubOption
import javax.inject.Inject

class FeedbackValidator @Inject constructor() {

    fun validate(
        feedback: Feedback,
        selected: Set<SelectedItem>,
        comments: String
    ): List<ValidationError> {
        val errors = mutableListOf<ValidationError>()

        val selectedOptions = selected.filterIsInstance<SelectedItem.SelectedOption>()
        val selectedSubOptions = selected.filterIsInstance<SelectedItem.SelectedSubOption>()

        // Check options
        if (selectedOptions.isEmpty()) {
            errors.add(ValidationError.MISSING_OPTION)
        } else if (selectedOptions.size > 1) {
            errors.add(ValidationError.MULTIPLE_OPTIONS_SELECTED)
        }

        // Check sub-options
        val option = feedback.options.find { it.id == selectedOptions.firstOrNull()?.id }
        val subOptions = option?.subOptions ?: emptyList()
        if (subOptions.isNotEmpty() && selectedSubOptions.isEmpty()) {
            errors.add(ValidationError.MISSING_SUBOPTION)
        }

        // Check comments
        val isCommentsValid = if (selectedSubOptions.isNotEmpty()) {
            // Example: with sub-option B of a non-MANDATORY type selected and blank comments, the
            // filter keeps [B], so no comments error is added.
            hasMissingComments(subOptions.filter { sub -> selectedSubOptions.any { it.id == sub.id } }, comments)
        } else if (selectedOptions.isNotEmpty()) {
            val commentsType = option?.commentsType ?: CommentsType.UNDEFINED
            hasMissingComments(commentsType, comments)
        } else hasMissingComments(subOptions, comments)
        if (!isCommentsValid) {
            errors.add(ValidationError.MANDATORY_COMMENTS)
        }


        return errors.toList()
    }

    /**
     * Returns false as soon as one sub-option is MANDATORY while comments is blank, and true
     * otherwise, including for an empty list.
     */
    private fun hasMissingComments(subOptions: List<FeedbackSubOption>, comments: String): Boolean {
        subOptions.forEach { subOption ->
            if (!hasMissingComments(subOption.commentsType, comments)) {
                return false
            }
        }
        return true
    }

    private fun hasMissingComments(commentsType: CommentsType, comments: String): Boolean {
        return commentsType != CommentsType.MANDATORY || comments.isNotBlank()
    }
}
