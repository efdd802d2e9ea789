/*
 * Routes deep links through a RouterViewModel built from the rule's graph, then checks the
 * navigation event and what is left in the caches. Link parsing is checked on its own first.
 * Routing then depends on sign-in state: a sign-in link, or any link while signed out, leads to
 * login. A signed-in link selects its booking, or falls back to the booking list.
 */
package com.soldevik.deeplinks

import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.features.router.arch.viewmodel.RouterIntent
import com.soldevik.guestapp.features.router.arch.viewmodel.RouterUIEvent
import com.soldevik.guestapp.features.router.arch.viewmodel.RouterViewModel
import com.soldevik.login.BackendRule
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.login.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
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
class DeepLinkRoutingTest {

    @get:Rule val rule = BackendRule()

    /**
     * Replaces Main with an unconfined test dispatcher, so work on Main runs at once without an
     * Android main loop. tearDown restores Main after each test.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun route(uri: String?): RouterUIEvent {
        val graph = rule.graph
        val viewModel = RouterViewModel(
            graph.logger, graph.getReservation, graph.selectReservation, graph.startingPoint,
            graph.getReservations, graph.deepLinkDataCache, graph.deepLinkPathProvider,
        )
        var event: RouterUIEvent? = null
        // The collector starts before processIntent, so the first event is caught. waitUntil then
        // polls until the event's unhandled content has been set.
        CoroutineScope(Dispatchers.Unconfined).launch { event = viewModel.persistedUiEvents.first().contentIfNotHandled }
        viewModel.processIntent(RouterIntent.InitiateNavigation(uri))
        waitUntil { event != null }
        return event!!
    }

    private fun selectedReservationId() = rule.graph.cache.get(Key.SelectedReservationID, String::class)

    @Test
    fun aLinkGivesItsPathAndQueryParameters() {
        val link = "https://www.rentals.example/app/inbox?bookingId=res-1001&tab=all"

        assertEquals("/app/inbox", DeepLinkDataExtractor.extractUriPath(link))
        assertEquals(mapOf("bookingId" to "res-1001", "tab" to "all"), DeepLinkDataExtractor.extractUriParams(link))
        // reservationId is taken from the bookingId query parameter.
        assertEquals("res-1001", DeepLinkData.UriData(link, DeepLinkDataExtractor.extractUriParams(link)).reservationId)
        assertEquals(emptyMap<String, String>(), DeepLinkDataExtractor.extractUriParams("https://www.rentals.example/app/inbox"))
        // Text with no path gives an empty path rather than an error.
        assertEquals("", DeepLinkDataExtractor.extractUriPath("not a link"))
    }

    @Test
    fun aMagicLinkGoesToLoginWithTheLink() {
        // A sign-in link is the configured sign-in scheme followed by a token, and the login event
        // carries the whole link.
        val magicLink = rule.graph.deepLinkPathProvider.signInScheme + "token123"

        assertEquals(RouterUIEvent.NavigateToLogin(magicLink), route(magicLink))
    }

    @Test
    fun anyOtherLinkGoesToLoginWhenSignedOutAndKeepsTheLinkForLater() {
        val link = "https://www.rentals.example/app/inbox?bookingId=res-1001"

        assertEquals(RouterUIEvent.NavigateToLogin(null), route(link))
        // While signed out, the link is kept in deepLinkDataCache together with its booking.
        assertEquals("res-1001", (rule.graph.deepLinkDataCache.get() as DeepLinkData.UriData).reservationId)
    }

    @Test
    fun aSignedInLinkSelectsItsBookingAndOpensHome() {
        rule.signIn()
        rule.graph.persistedCache.add(Key.HasSeenWalkthrough, true)

        runBlocking {
            // Bookings are fetched and res-1001 is selected first, so the link must switch the
            // selection to res-1002.
            rule.graph.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            rule.graph.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }

        assertEquals(RouterUIEvent.NavigateToHome, route("https://www.rentals.example/app/inbox?bookingId=res-1002"))
        assertEquals("res-1002", selectedReservationId())
    }

    @Test
    fun aSignedInLinkSelectsItsBookingWhenNoneIsSelectedYet() {
        rule.signIn()
        rule.graph.persistedCache.add(Key.HasSeenWalkthrough, true)

        // Nothing is fetched or selected beforehand here, so routing alone must make res-1002 the
        // selected booking.
        assertEquals(RouterUIEvent.NavigateToHome, route("https://www.rentals.example/app/inbox?bookingId=res-1002"))
        assertEquals("res-1002", selectedReservationId())
    }

    @Test
    fun aSignedInLinkToAnUnknownBookingOpensTheBookingList() {
        rule.signIn()
        rule.graph.persistedCache.add(Key.HasSeenWalkthrough, true)

        assertEquals(RouterUIEvent.NavigateToReservations, route("https://www.rentals.example/app/inbox?bookingId=nope"))
        // For an unknown booking, the kept link is cleared to NoData.
        assertEquals(DeepLinkData.NoData, rule.graph.deepLinkDataCache.get())
    }
}
