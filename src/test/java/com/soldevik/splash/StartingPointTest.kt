/*
 * Checks how the app picks its first screen, first through the starting-point use case alone, then
 * through the navigation event `SplashViewModel` emits. The use case answers `LOGIN` until both a
 * token is in the encrypted cache and the walkthrough flag is in the persisted cache. The splash
 * then sends a signed-in guest to the reservations list or to home, depending on whether a
 * reservation is selected. Main is replaced by an unconfined dispatcher for the test and reset
 * after it.
 */
package com.soldevik.splash

import com.soldevik.authentication.models.Token
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.splash.arch.AppStartingPoint
import com.soldevik.splash.arch.viewmodel.SplashUIEvent
import com.soldevik.splash.arch.viewmodel.SplashUIIntent
import com.soldevik.splash.arch.viewmodel.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartingPointTest {

    @get:Rule val rule = BackendRule()

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * A new view model per call, so each call sees the cache and selection as they are at that
     * moment.
     */
    private fun splashEvent(): SplashUIEvent {
        val graph = rule.graph
        val viewModel = SplashViewModel(graph.fetcher, graph.getReservation, graph.startingPoint)
        return nextUiEvent(viewModel) { viewModel.processIntent(SplashUIIntent.InitiateNavigation) }
    }

    @Test
    fun theStartingPointNeedsAStoredSessionAndASeenWalkthrough() = runBlocking {
        val graph = rule.graph
        assertEquals(AppStartingPoint.LOGIN, graph.startingPoint(Unit).getOrThrow())

        // A token alone still gives `LOGIN`; the walkthrough flag added next is what turns it into
        // `HOME`.
        graph.encryptedCache.add(Key.Token, Token("token", 0L))
        assertEquals(AppStartingPoint.LOGIN, graph.startingPoint(Unit).getOrThrow())

        graph.persistedCache.add(Key.HasSeenWalkthrough, true)
        assertEquals(AppStartingPoint.HOME, graph.startingPoint(Unit).getOrThrow())
    }

    @Test
    fun coldStartGoesToLoginWithoutASession() {
        assertEquals(SplashUIEvent.NavigateToLoginFlow, splashEvent())
    }

    @Test
    fun coldStartGoesHomeWithASelectedReservationAndToTheListWithout() {
        // Signed in with the walkthrough seen but nothing selected, the splash goes to the list;
        // selecting a reservation then makes it go home.
        rule.signIn()
        rule.graph.persistedCache.add(Key.HasSeenWalkthrough, true)
        assertEquals(SplashUIEvent.NavigateToReservations, splashEvent())

        runBlocking { rule.graph.selectReservation(SelectReservationUseCase.Params("res-1001")) }
        assertEquals(SplashUIEvent.NavigateToHome, splashEvent())
    }
}
