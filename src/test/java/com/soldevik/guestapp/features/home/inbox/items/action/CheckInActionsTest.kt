/*
 * Checks that the move-in navigator from MoveInModule takes a screen in the home graph to the
 * arrival form, the details and the help destinations. For each call, a fresh Screen fragment is
 * added to a real activity and its view is bound to one shared controller over the home graph.
 * This lets the navigator find the controller from the fragment, and the test reads the resulting
 * destination and arguments from that controller.
 */
package com.soldevik.guestapp.features.home.inbox.items.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import com.soldevik.guestapp.R
import com.soldevik.guestapp.di.movein.MoveInModule
import com.soldevik.inbox.arch.RecordingDialogs
import com.soldevik.inbox.arch.RecordingScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckInActionsTest {

    /** A screen of the home graph, as the inbox item screens are, with the home graph's controller. */
    class Screen : Fragment() {
        /**
         * A bare FrameLayout gives the fragment a view that the controller can be attached to.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun needsCheckInLeadsToTheArrivalFormAndTheInstructionsToTheDetailsAndTheirHelp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The screens themselves are not drawn here: each navigator only records where it goes.
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(RecordingScreens())
            navigatorProvider.addNavigator(RecordingDialogs())
            setGraph(R.navigation.navigation_home)
        }
        // commitNow adds the fragment synchronously, so requireView already has a view to attach
        // the shared controller to, where a fragment-based navigate call looks it up.
        fun screen() = Screen().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            Navigation.setViewNavController(it.requireView(), navController)
        }
        // The navigator comes from the same provider the app uses, so the actions it follows are
        // the app's own.
        val moveInNavigator = MoveInModule.providesMoveInNavigator()

        // NeedsCheckInFragment's button
        moveInNavigator.navigateToMoveInForm(screen())
        assertEquals(R.id.fragment_datetime_slot_picker, navController.currentDestination?.id)

        // CheckInInstructionsFragment's button, then the details' help
        moveInNavigator.navigateToMoveInDetails(screen(), shouldOpenEditForm = true)
        assertEquals(R.id.fragment_move_in_details, navController.currentDestination?.id)
        // The flag is read back as the string "true", so the navigator stores it as a string
        // argument, not a boolean.
        assertEquals("true", navController.currentBackStackEntry?.arguments?.getString("MoveInDetailsFragment_shouldOpenEditForm"))
        // Run while the details destination is current, as the details screen's help button would
        // be.
        moveInNavigator.navigateToMoveInHelp(screen())
        assertEquals(R.id.fragment_move_in_help, navController.currentDestination?.id)
    }
}
