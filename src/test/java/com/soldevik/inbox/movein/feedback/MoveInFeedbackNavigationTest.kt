package com.soldevik.inbox.movein.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.soldevik.inbox.R
import com.soldevik.inbox.movein.feedback.comment.ui.FeedbackCommentFragment
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.inbox.movein.feedback.rating.ui.RatingFragment
import com.soldevik.inbox.movein.feedback.submitted.ui.FeedbackSubmittedFragment
import com.soldevik.serialization.ext.deserialize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The move-in feedback screens are reached by the deep links MoveInFeedbackNavigatorImpl builds. */
@RunWith(RobolectricTestRunner::class)
class MoveInFeedbackNavigationTest {

    /** Records the fragment destinations instead of showing them. */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    class Screen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = FrameLayout(inflater.context)
    }

    @Test
    fun ratingCommentAndSubmittedAreReachedWithTheirArguments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavController(activity).apply {
            navigatorProvider.addNavigator(Screens())
            setGraph(R.navigation.navigation_inbox_module)
        }
        val from = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, from).commitNow()
        Navigation.setViewNavController(activity.findViewById<FrameLayout>(android.R.id.content)!!, controller)
        val navigator = MoveInFeedbackNavigatorImpl()
        fun arguments() = controller.currentBackStackEntry!!.arguments!!

        navigator.navigateToRating(from, itemId = 3, selectedRatingIndex = 4)
        assertEquals(R.id.fragment_move_in_feedback_rating, controller.currentDestination!!.id)
        assertEquals(3, arguments().getInt(RatingFragment.BUNDLE_ITEM_ID))
        assertEquals(4, arguments().getInt(RatingFragment.BUNDLE_SELECTED_RATING_INDEX))

        val pending = PendingRating(3, 2, listOf("cleaning_issues", "parking"), areCommentsRequired = true)
        navigator.navigateToComment(from, pending)
        assertEquals(R.id.fragment_move_in_feedback_comment, controller.currentDestination!!.id)
        assertEquals(pending, arguments().getString(FeedbackCommentFragment.BUNDLE_PENDING_RATING)!!.deserialize(PendingRating::class))

        navigator.navigateToSuccessfulSubmission(from, 3)
        assertEquals(3, arguments().getInt(FeedbackSubmittedFragment.BUNDLE_ITEM_ID))
        navigator.navigateBackFromMoveInFeedback(from)
        assertEquals(null, controller.currentDestination)
    }
}
