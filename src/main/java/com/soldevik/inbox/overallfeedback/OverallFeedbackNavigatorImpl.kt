/*
 * Moves through the overall feedback flow by formatting deep-link strings with the item id. The
 * rating and success routes first pop the current destination so it leaves the back stack. Leaving
 * the flow pops back through the rating screen.
 */
package com.soldevik.inbox.overallfeedback

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soldevik.inbox.R
import com.soldevik.navigation.getDefaultOptionsBuilder
import com.soldevik.navigation.navigate

class OverallFeedbackNavigatorImpl : OverallFeedbackNavigator {
    override fun navigateToRating(from: Fragment, itemId: Int, selectedRatingIndex: Int?) {
        val navController = from.findNavController()
        // Requires a current destination; the !! throws if the controller has none.
        val currentPathId = navController.currentDestination!!.id
        // A null selectedRatingIndex is sent as -1, so itemId 7 with no rating formats the link
        // with 7 and -1.
        val deepLinkUrl = from.getString(
            R.string.overall_feedback_rating_deep_link,
            itemId,
            selectedRatingIndex ?: -1
        )
        val animationOptionsBuilder = getDefaultOptionsBuilder()
        // Pops up to and including the current screen, without saving its state, so pressing back
        // skips it.
        animationOptionsBuilder.setPopUpTo(currentPathId, true, false)
        from.navigate(deepLinkUrl, animationOptionsBuilder.build())
    }

    override fun navigateCategories(from: Fragment, itemId: Int) {
        // No pop-up options here, unlike the rating and success routes.
        from.navigate(from.getString(R.string.overall_feedback_categories_deep_link, itemId))
    }

    override fun navigateToSuccess(from: Fragment, itemId: Int) {
        val navController = from.findNavController()
        val currentPathId = navController.currentDestination!!.id
        val deepLinkUrl = from.getString(
            R.string.overall_feedback_success_deep_link,
            itemId
        )
        val animationOptionsBuilder = getDefaultOptionsBuilder()
        animationOptionsBuilder.setPopUpTo(currentPathId, true, false)
        from.navigate(deepLinkUrl, animationOptionsBuilder.build())
    }

    override fun navigateBackFromOverallFeedback(from: Fragment) {
        // The inclusive pop removes the rating screen and everything above it on the back stack.
        from.findNavController().popBackStack(R.id.fragment_overall_feedback_rating, true)
    }
}
