/*
 * Formats string-resource deep links with the given arguments and navigates to them from the
 * Fragment. Leaving the flow pops the back stack instead of following a link.
 */
package com.soldevik.inbox.movein.feedback

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soldevik.inbox.R
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStrings
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.navigation.defaultOptionsBuilder
import com.soldevik.navigation.navigate
import com.soldevik.serialization.MoshiSerializer

class MoveInFeedbackNavigatorImpl : MoveInFeedbackNavigator {
    override fun navigateToRating(from: Fragment, itemId: Int, selectedRatingIndex: Int?) {
        val navController = from.findNavController()
        // Popping the current destination inclusively replaces it with the rating screen instead
        // of stacking on top of it; the !! throws if no destination is current.
        val navOptions = defaultOptionsBuilder
            .setPopUpTo(navController.currentDestination!!.id, true)
            .build()
        val ratingDeepLink = from.getString(
            MoveInFeedbackStrings.ratingScreenDeepLink,
            itemId, selectedRatingIndex ?: -1
        )

        from.navigate(ratingDeepLink, navOptions)
    }

    override fun navigateToComment(from: Fragment, pendingRating: PendingRating) {
        val commentDeepLink = from.getString(
            MoveInFeedbackStrings.commentScreenDeepLink,
            MoshiSerializer.delegate.adapter(PendingRating::class.java).toJson(pendingRating)
        )

        from.navigate(commentDeepLink)
    }

    override fun navigateToSuccessfulSubmission(from: Fragment, itemId: Int) {
        val successfulSubmissionDeepLink = from.getString(
            MoveInFeedbackStrings.submittedScreenDeepLink,
            itemId
        )

        from.navigate(successfulSubmissionDeepLink)
    }

    override fun navigateBackFromMoveInFeedback(from: Fragment) {
        // The inclusive pop removes the rating screen itself along with everything above it.
        from.findNavController().popBackStack(R.id.fragment_move_in_feedback_rating, true)
    }
}
