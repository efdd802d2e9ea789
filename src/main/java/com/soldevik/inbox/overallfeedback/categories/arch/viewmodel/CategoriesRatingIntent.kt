/*
 * Defines the user actions the categories rating screen sends to its view model. Each action
 * carries what its handler needs: page navigation, thumb feedback, tag toggles, category comments,
 * question answers, or the item id to load.
 */
package com.soldevik.inbox.overallfeedback.categories.arch.viewmodel

import com.soldevik.inbox.overallfeedback.models.OverallFeedbackQuestionType
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType

sealed class CategoriesRatingIntent {

    data object GoToPreviousCategory : CategoriesRatingIntent()

    data object SkipCategory : CategoriesRatingIntent()

    data class AddAnswer(val type: OverallFeedbackQuestionType, val comment: String) : CategoriesRatingIntent()

    data class AddComment(val comment: String) : CategoriesRatingIntent()

    data class ToggleTagSelection(val type: String) : CategoriesRatingIntent()

    data object Continue : CategoriesRatingIntent()

    data class GiveFeedback(val type: OverallFeedbackType) : CategoriesRatingIntent()

    data class LoadData(val itemId: Int) : CategoriesRatingIntent()
}
