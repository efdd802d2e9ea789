/*
 * Checks that the action button shared by the cleaning promotion and failed-charge inbox items
 * leads to schedule cleaning. The button navigates by a deep link read from a support string
 * resource. The file declares its own fragment and dialog navigators under the names the home
 * graph's destinations use, so the controller resolves and records destinations without creating
 * any fragment. The screen's view carries the controller, and that is where the navigate extension
 * finds it.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.cleaningpromotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.soldevik.guestapp.R
import com.soldevik.navigation.navigate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CleaningInboxItemsTest {

    /** Stands for the inbox item screen, with the home graph's controller. */
    class Screen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun thePromotionAndTheFailedChargeItemsLeadToScheduleCleaning() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navController = NavHostController(activity).apply {
            // Registered under the "fragment" and "dialog" names, these take the place of the
            // library navigators, so inflating the graph needs no fragment manager behind the
            // controller.
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.navigation.navigation_home)
        }
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The controller is set on the screen's view, which is where the navigate extension below
        // resolves it.
        Navigation.setViewNavController(screen.requireView(), navController)

        // The action button of both items (CleaningPromotionFragment, CleaningChargeFailedFragment), as they run it.
        screen.navigate(screen.getString(com.soldevik.support.R.string.schedule_cleaning_deep_link))

        // A deep link that matched no destination would leave the controller on the start
        // destination and fail this check.
        assertEquals(R.id.schedule_cleaning, navController.currentDestination?.id)
    }
}

/** The screens are not drawn: the navigators only keep where they go. */
@Navigator.Name("fragment")
private class Screens : Navigator<FragmentNavigator.Destination>() {
    /**
     * Only createDestination is overridden, so each fragment destination of the graph belongs to
     * this navigator and the rest comes from the base Navigator.
     */
    override fun createDestination() = FragmentNavigator.Destination(this)
}

@Navigator.Name("dialog")
private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
    /**
     * Works the same way for the graph's dialog destinations.
     */
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}
