/*
 * One-off events for the screen: navigate to the success or rating screen, or show an error given
 * as a string resource id.
 */
package com.soldevik.inbox.overallfeedback.categories.arch.viewmodel

sealed class CategoriesRatingUIEvent {

    data class NavigateToSuccessScreen(val itemId: Int) : CategoriesRatingUIEvent()

    data object NavigateToRatingScreen : CategoriesRatingUIEvent()

    data class ShowFailedSubmissionError(val message: Int) : CategoriesRatingUIEvent()
}
