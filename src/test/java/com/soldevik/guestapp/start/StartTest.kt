package com.soldevik.guestapp.start

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.findNavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldevik.appversion.ResumePausedUpdate
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.di.appversion.AppVersionModule
import com.soldevik.guestapp.features.home.HomeActivity
import com.soldevik.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app's start (README, "Start the app"): signed out to the login, signed in to home and each of its tabs, each
 * showing the sample guest's content. */
class StartTest : AppStart() {

    @Test
    fun signedOutTheAppOpensTheLogin() {
        val screen = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, "signed-out")

        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertTrue((WorkManager.getInstance(app) as WorkManagerImpl).configuration.workerFactory is HiltWorkerFactory)
        val shown = settleUntil(screen) { app.getString(com.soldevik.login.R.string.login_welcome) in it }
        snap(screen, "signed-out-login")
        assertTrue(shown.toString(), app.getString(com.soldevik.login.R.string.login_welcome) in shown)
    }

    @Test
    fun aReturningGuestOpensHomeWithTheSampleReservation() {
        val home = startSignedIn("signed-in")

        assertEquals(HomeActivity::class.java, home.javaClass)
        assertEquals("res-1001", cache.get(Key.SelectedReservationID, String::class))
    }

    /** A long screen, so that the whole stay shows without scrolling. */
    @Test
    @Config(qualifiers = "h1400dp")
    fun myPlaceTabShowsTheStay() { openTab(R.id.navigation_bottom_tab_my_place, "my-place", "Chelsea One Bedroom", "BK-1001") }

    @Test
    fun supportTabListsTheSampleCase() {
        val home = openTab(R.id.navigation_bottom_tab_support, "support", "Your chats")
        click(home, "Your chats")
        val shown = settleUntil(home) { texts -> texts.any { "Kitchen tap is leaking" in it } }
        snap(home, "tab-support-chats")
        assertTrue(shown.toString(), shown.any { "Kitchen tap is leaking" in it })
    }

    @Test
    @Config(qualifiers = "h1400dp")
    fun inboxTabListsTheSampleItems() { openTab(R.id.navigation_bottom_tab_inbox, "inbox", "Welcome to your new home", "Things to know") }

    /** The support chat stores the sample case's item (item 9, hidden from the list) at start: the items added after it
     * come first all the same, and the list pages on to the oldest. */
    @Test
    fun inboxTabPagesFromTheNewestItem() {
        val data = backend.dataDir().resolve("inboxItems.json").toFile()
        data.writeText(data.readText().trimEnd().removeSuffix("]") + (10..33).joinToString("") { id ->
            """, {"reservationId": "res-1001", "itemId": $id, "body": "b", "subject": "Note $id", "type": "welcome_info",
               "status": "unread", "createdAt": "2026-12-12T09:$id:00Z", "updatedAt": "2026-12-12T09:$id:00Z", "actionStatus": "executed"}"""
        } + "]")
        val home = openTab(R.id.navigation_bottom_tab_inbox, "inbox-paged", "Note 33")
        val seen = generateSequence {
            texts(home).also {
                semanticsNodes(home.window.decorView).forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f) }
                settle(home, 1)
            }
        }.take(20).flatten().toSet()
        assertTrue(seen.toString(), (10..33).all { "Note $it" in seen } && "Welcome to your new home" in seen)
    }

    @Test
    fun moreTabShowsTheGuestsName() { openTab(R.id.navigation_bottom_tab_more, "more", "Alex") }

    /** Home turned, then the network drops and comes back: the new screen shows the guest back online. */
    @Test
    fun aTurnedHomeShowsTheConnectionComingBack() {
        val home = turn(startSignedIn("turned"))
        settle(home, 2)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        for (validated in listOf(false, true)) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        val label = home.findViewById<TextView>(R.id.label_connectivity_indicator)!!
        assertEquals(app.getString(R.string.connectivity_indicator_label_connected), label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)
    }

    /** Made while a screen is in front, the resumer of a paused update hears the resume at once, as the app's process
     * has it on each return, and checks for an update instead of crashing. */
    @Test
    fun theUpdateResumerMadeWhileTheAppIsInFrontChecksAtOnce() {
        val home = startSignedIn("in-front") as LifecycleOwner
        val lifecycle = home.lifecycle as LifecycleRegistry
        assertEquals(Lifecycle.State.RESUMED, lifecycle.currentState)
        val observers = lifecycle.observerCount

        ResumePausedUpdate(home, AppVersionModule.providesAppVersionManager(app))
        settle(home as Activity, 1)

        assertEquals(observers + 1, lifecycle.observerCount)
    }

    private fun openTab(tab: Int, name: String, vararg content: String): Activity {
        val home = startSignedIn("tab-$name")
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tab
        val fragment = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val shown = settleUntil(home) { texts ->
            fragment.childFragmentManager.primaryNavigationFragment?.isResumed == true && content.all { c -> texts.any { c in it } }
        }
        snap(home, "tab-$name")

        // a prompt the tab opens (the inbox's feedback sheet) is a dialog over the tab's screen
        val navController = home.findNavController(R.id.nav_host_container)
        val destination = navController.currentDestination!!.takeUnless { it is DialogFragmentNavigator.Destination }
            ?: navController.previousBackStackEntry!!.destination
        assertTrue(generateSequence(destination) { it.parent }.any { it.id == tab })
        assertEquals(true, fragment.childFragmentManager.primaryNavigationFragment?.isResumed)
        for (text in content) assertTrue("$text in $shown", shown.any { text in it })
        return home
    }
}
