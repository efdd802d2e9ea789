/*
 * Declares the overall feedback flow's routes between rating, categories and success screens, plus
 * leaving the flow.
 */
package com.soldevik.inbox.overallfeedback

import androidx.fragment.app.Fragment

interface OverallFeedbackNavigator {

    fun navigateToRating(from: Fragment, itemId: Int, selectedRatingIndex: Int? = null)

    fun navigateCategories(from: Fragment, itemId: Int)

    fun navigateToSuccess(from: Fragment, itemId: Int)

    fun navigateBackFromOverallFeedback(from: Fragment)
}
