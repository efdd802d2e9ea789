/*
 * Defines the list entries for the feedback categories screen: one rating page per category, and
 * one block holding the questions.
 */
package com.soldevik.inbox.overallfeedback.categories.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType

sealed class CategoriesItem {

    /**
     * Tags hold only the subcategories of the chosen feedback side.
     */
    data class RatingPageItem(
        val title: TextResource,
        val categoryType: String,
        val selectedFeedbackType: OverallFeedbackType,
        val overallFeedbackTags: List<OverallFeedbackTag>,
        val comments: String?,
        val showCommentArea: Boolean
    ) : CategoriesItem()

    data class QuestionsItem(val questions: List<Question>) : CategoriesItem()
}
