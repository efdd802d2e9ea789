/*
 * Declares the moves between the move-in feedback rating, comment and submission screens, and out
 * of the flow, each started from a Fragment.
 */
package com.soldevik.inbox.movein.feedback

import androidx.fragment.app.Fragment
import com.soldevik.inbox.movein.feedback.models.PendingRating

interface MoveInFeedbackNavigator {
    fun navigateToRating(from: Fragment, itemId: Int, selectedRatingIndex: Int? = null)
    fun navigateToComment(from: Fragment, pendingRating: PendingRating)
    fun navigateToSuccessfulSubmission(from: Fragment, itemId: Int)
    fun navigateBackFromMoveInFeedback(from: Fragment)
}
