/*
 * Drives the More tab and dev-tools view models against the test backend of BackendRule, with the
 * sample guest signed in. Each test builds its view model directly from the module provider
 * functions over rule.graph, sends intents through processIntent, then reads currentState or the
 * next UI event. The log-out test uses a recording AuthManager to see whether access was removed.
 * The terms and dev-tools tests first fetch and select reservation res-1001, so those view models
 * read that booking.
 */
package com.soldevik.guestapp.features.home.more

import android.content.ClipboardManager
import com.soldevik.clipboard.ClipboardImpl
import com.soldevik.guestapp.core.notifications.register.arch.local.PNTokenLocalRepo
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevItemType
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevToolsIntent
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevToolsViewModel
import com.soldevik.authentication.AuthManager
import com.soldevik.authentication.models.AccessToken
import com.soldevik.guestapp.di.appversion.AppVersionModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.more.MoreModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.user.UserModule
import com.soldevik.guestapp.features.home.more.analytics.MoreAnalyticsTracker
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreIntent
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreUIEvent
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreViewModel
import com.soldevik.guestapp.features.home.more.ui.items.MoreItem
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    @get:Rule val rule = BackendRule()

    /**
     * JUnit makes a new instance for each test, so this runs before every test and before any view
     * model starts coroutines on Main. The unconfined test dispatcher runs such coroutines eagerly
     * on the calling thread until they first suspend.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    /**
     * Restores the real Main dispatcher so the test dispatcher does not leak into later test
     * classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Stands in for AuthManager. Storing tokens does nothing, hasToken is always true, and
     * removeAccess only sets removed, whatever navigate is, so a test can check whether log-out
     * reached it.
     */
    private class RecordingAuthManager : AuthManager {
        var removed = false
        override fun storeAccessTokens(jwtAccessToken: AccessToken, jwtRefreshToken: String) = Unit
        override suspend fun removeAccess(navigate: Boolean) {
            removed = true
        }
        override val hasToken get() = true
    }

    /**
     * A fresh instance per test, so removed starts false in each test.
     */
    private val authManager = RecordingAuthManager()

    private fun moreViewModel(): MoreViewModel {
        val graph = rule.graph
        // One locale-based creator feeds both the website URL provider and the city-based creator
        // used for the terms link.
        val localeBased = UrlCreatorModule.provideLocaleBasedUrlCreator(
            LocaleProviderModule.provideLocaleProvider(graph.app), UrlCreatorModule.provideUrlCreator(),
        )
        return MoreViewModel(
            UserModule.provideGetUserUseCase(graph.dispatchers, graph.userLocalRepo, graph.fetchAndStoreUser, graph.userMapper),
            UrlCreatorModule.provideWebsiteUrlProvider(graph.settings, localeBased),
            MoreModule.provide(graph.dispatchers, graph.getReservation, UrlCreatorModule.provideCityBasedUrlCreator(graph.settings, localeBased)),
            AppVersionModule.providesAppVersionManager(graph.app),
            authManager,
            MoreModule.provideMoreItemMapper(),
            MoreAnalyticsTracker(graph.analyticsTracker),
            graph.settings,
        )
    }

    @Test
    fun theTabShowsTheGuestAndItsItemsAndLogsOutOnlyOnceConfirmed() {
        rule.signIn()
        val viewModel = moreViewModel()

        viewModel.processIntent(MoreIntent.LoadData)
        // Waits for both the item list and the username, so the assertions below do not run
        // against a half-filled state.
        waitUntil { viewModel.currentState.items.isNotEmpty() && viewModel.currentState.username != null }
        val state = viewModel.currentState
        assertEquals("Alex Morgan", state.username)
        // This when has no else branch, so a new MoreItem subtype stops the test compiling until
        // it gets a branch here.
        val types = state.items.map {
            when (it) {
                is MoreItem.GenericMoreItem -> it.moreItemType
                is MoreItem.AppVersionMoreItem -> it.moreItemType
                is MoreItem.LogOutMoreItem -> it.moreItemType
            }
        }
        assertEquals(MoreItemType.MY_BOOKINGS, types.first())
        assertEquals(MoreItemType.LOGOUT, types.last())
        assertTrue(MoreItemType.LATEST_APP_VERSION in types)

        viewModel.processIntent(MoreIntent.LogOut)
        assertTrue(viewModel.currentState.showLogOutDialog)
        viewModel.processIntent(MoreIntent.DismissLogOut)
        // Pairs the two values so one assertion checks both: the dialog is closed and removeAccess
        // was never called.
        assertEquals(false to false, viewModel.currentState.showLogOutDialog to authManager.removed)
        // Only the confirmation reaches removeAccess, and the flag is read right after the intent,
        // with no waitUntil.
        viewModel.processIntent(MoreIntent.LogOutConfirmed)
        assertTrue(authManager.removed)
    }

    @Test
    fun termsFollowTheSelectedBookingsCity() {
        rule.signIn()
        // Fetching and selecting run before the view model is built, so it sees res-1001 as the
        // selected booking.
        runBlocking {
            rule.graph.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            rule.graph.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
        val viewModel = moreViewModel()

        val event = nextUiEvent(viewModel) { viewModel.processIntent(MoreIntent.ShowTerms) }

        // The path must carry NYC, the city expected for res-1001, so the link follows the
        // selected booking. The cast throws if another event arrives.
        assertTrue((event as MoreUIEvent.ShowTerms).url.contains("/contracts/NYC/terms"))
        assertEquals(MoreUIEvent.NavigateToMyBookings, nextUiEvent(viewModel) { viewModel.processIntent(MoreIntent.OpenMyBookings) })
    }

    @Test
    fun devToolsShowTheBookingGuestAndTokenAndCopyAValue() {
        rule.signIn()
        val graph = rule.graph
        runBlocking {
            graph.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            graph.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
        val localeProvider = LocaleProviderModule.provideLocaleProvider(graph.app)
        val dateTimeInfo = LocaleModule.provideGetUserDateTimePattern(graph.app, localeProvider)
        // The !! fails the test at once if no clipboard service is available. The same manager is
        // read back at the end.
        val clipboardManager = graph.app.getSystemService(ClipboardManager::class.java)!!
        // The push token store belongs to the notifications part: a fixed token here.
        val tokens = object : PNTokenLocalRepo {
            override suspend fun getToken() = "push-token"
            override suspend fun save(token: String) = Unit
        }
        val viewModel = DevToolsViewModel(
            graph.getReservation,
            UserModule.provideGetUserUseCase(graph.dispatchers, graph.userLocalRepo, graph.fetchAndStoreUser, graph.userMapper),
            tokens, ClipboardImpl(clipboardManager, graph.app),
            TimeFormatterModule.provideTimeFormatter(localeProvider, dateTimeInfo),
            DateFormatterModule.provideDateFormatter(localeProvider, dateTimeInfo),
            ClockModule.provideCurrentZonedDateTimeProvider(),
        )

        viewModel.processIntent(DevToolsIntent.Load)
        waitUntil { viewModel.currentState.items.isNotEmpty() }

        // Keys the rows by type; if two rows shared a type, associate would keep the last one.
        val values = viewModel.currentState.items.associate { it.devItemType to it.value }
        assertEquals("res-1001", values[DevItemType.RESERVATION_ID])
        assertEquals("BK-1001", values[DevItemType.BOOKING_CODE])
        assertEquals("user-3001", values[DevItemType.USER_ID])
        assertEquals("push-token", values[DevItemType.NOTIFICATION_TOKEN])
        viewModel.processIntent(DevToolsIntent.CopyToClipboard("Booking code", "BK-1001"))
        // The label is not checked, only that the value becomes the first item of the primary
        // clip.
        waitUntil { clipboardManager.primaryClip?.getItemAt(0)?.text == "BK-1001" }
    }
}
