/*
 * Checks the home shell under Robolectric against the stubbed backend that BackendRule provides.
 * The first test builds a navigation controller over the home graph, checks each bottom-menu item
 * against a graph node, and opens the overall-feedback prompt through InboxPromptNavigatorImpl.
 * The second test seeds inbox items and an unread support chat, then builds a HomeViewModel by
 * hand from the app's own DI module providers. It follows the view model's output in order: both
 * unread badges, the support service start, the move-out the prompts fetch stores, and then the
 * welcome notification, which is posted only after the pending notification permission is
 * requested.
 */
package com.soldevik.guestapp.features.home

import android.Manifest
import android.view.Menu
import android.widget.PopupMenu
import androidx.navigation.NavHostController
import com.google.firebase.FirebaseApp
import com.soldevik.androidversionprovider.AndroidVersionProviderImpl
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.di.connectivity.ConnectivityModule
import com.soldevik.guestapp.di.densityurl.DynamicUrlCreatorModule
import com.soldevik.guestapp.di.geofencing.GeofencingModule
import com.soldevik.guestapp.di.home.AndroidPermissionModule
import com.soldevik.guestapp.di.home.HomeModule
import com.soldevik.guestapp.di.imageload.ImageLoaderModule
import com.soldevik.guestapp.di.moveout.MoveOutModule
import com.soldevik.guestapp.di.notifications.NotificationTokenModule
import com.soldevik.guestapp.di.paymentproviders.GooglePayModule
import com.soldevik.guestapp.di.prompts.PromptsModule
import com.soldevik.guestapp.di.remoteconfiguration.RemoteConfigurationModule
import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.user.UserModule
import com.soldevik.guestapp.features.home.arch.viewmodel.BadgeInfo
import com.soldevik.guestapp.features.home.arch.viewmodel.HomeViewModel
import com.soldevik.guestapp.features.home.arch.viewmodel.RequestNextPermission
import com.soldevik.guestapp.features.home.arch.worker.WelcomeNotificationWorker
import com.soldevik.guestapp.features.home.connectivitylabel.ConnectivityLabelMapper
import com.soldevik.guestapp.features.zendesk.SupportService
import com.soldevik.inbox.arch.InboxGraph
import com.soldevik.inbox.arch.RecordingDialogs
import com.soldevik.inbox.arch.RecordingScheduler
import com.soldevik.inbox.arch.RecordingScreens
import com.soldevik.login.BackendRule
import com.soldevik.login.waitUntil
import com.soldevik.movein.MoveInGraph
import com.soldevik.support.SupportGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/** The home shell: its four tabs, unread badges, startup fetches and permissions in turn. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    /**
     * Every graph built in the second test is handed this rule, so the inbox, support and move-in
     * pieces all share one backend and one account.
     */
    @get:Rule val rule = BackendRule()

    /**
     * Main is replaced in the constructor, before any view model exists, so viewModelScope work
     * runs on the unconfined test dispatcher and starts at once on the calling thread; tearDown
     * restores Main after each test.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun eachOfTheFourTabsOpensItsGraphInTheHomeGraphAndTheShortcutOpensItsPrompt() {
        val app = RuntimeEnvironment.getApplication()
        // Both navigators are added before setGraph, because inflating a graph needs a navigator
        // for every destination type it contains.
        val navController = NavHostController(app).apply {
            navigatorProvider.addNavigator(RecordingScreens())
            navigatorProvider.addNavigator(RecordingDialogs())
            setGraph(R.navigation.navigation_home)
        }
        // PopupMenu serves only to inflate the menu resource into a Menu; the null anchor is never
        // shown.
        val menu: Menu = PopupMenu(app, null).apply { inflate(R.menu.menu_home_user_role) }.menu

        // The tab ids are the menu item ids, and the check below requires each one to also be a
        // node of the home graph, so selecting a tab always has a destination.
        val tabs = (0 until menu.size()).map { menu.getItem(it).itemId }
        assertEquals(4, tabs.size)
        // The my-place tab is the graph's start destination, so it is the one the shell shows
        // first.
        assertEquals(R.id.navigation_bottom_tab_my_place, navController.graph.startDestinationId)
        tabs.forEach { assertEquals(it, navController.graph.findNode(it)?.id) }

        // The item id travels in the dialog's back stack arguments under the prefixed key read
        // below; a different key would make getInt return 0 and fail the check.
        InboxPromptNavigatorImpl().navigateToOverallFeedbackPrompt(navController, itemId = 6)
        assertEquals(R.id.dialog_overall_feedback, navController.currentDestination?.id)
        assertEquals(6, navController.currentBackStackEntry?.arguments?.getInt("OverallFeedbackBottomSheetFragment:inboxItemId"))
    }

    @Test
    fun theShellCountsUnreadItemsStartsSupportStoresPromptsAndAsksPermissionsBeforeTheWelcomeNotification() = runBlocking {
        // The account comes from the inbox graph, and SupportGraph is built on the same rule, so
        // database, retrofit and dispatchers are shared by everything below.
        val inbox = InboxGraph(rule)
        val support = SupportGraph(rule)
        val account = inbox.account
        val app = account.app
        val dispatchers = account.dispatchers
        // Firebase rejects a second initialisation of the default app, so it is initialised only
        // when none exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // Fetching the first page stores the backend's inbox items locally for countUnread;
        // storeChat adds the single unread support chat that the support badge counts.
        inbox.fetchNextPage(Unit)
        support.storeChat("case-701", "ticket-9001", read = false)

        // The move-out repo is built here and passed to the prompts use case, so the test can
        // observe what that fetch stores.
        val moveOuts = MoveOutModule.providesMoveOutLocalRepo(account.database)
        val moveIn = MoveInGraph(rule)
        val scheduler = RecordingScheduler()
        val permissions = AndroidPermissionModule().provideAndroidPermissionProvider()
        // A fixed clock, so whether the welcome notification is due does not depend on the day the
        // test runs; the zoned and UTC times are the same instant.
        val dayBeforeMoveIn = object : CurrentZonedDateTimeProvider {
            override val currentZonedDateTime: ZonedDateTime = ZonedDateTime.of(2026, 10, 31, 9, 0, 0, 0, ZoneOffset.UTC)
            override val currentDateTimeUtc = currentZonedDateTime
        }
        // Collects every user code passed to SupportService.start by the object handed to the view
        // model below.
        val startedFor = mutableListOf<String>()
        val getUser = UserModule.provideGetUserUseCase(dispatchers, account.userLocalRepo, account.fetchAndStoreUser, account.userMapper)
        // All other constructor arguments come from the app's DI module providers; only the
        // scheduler, the clock and the support service are replaced.
        val viewModel = HomeViewModel(
            getUser, account.getReservation,
            PromptsModule.provideFetchPromptsUseCase(
                dispatchers, PromptsModule.providesPromptsRemoteRepo(account.authenticatedRetrofit), moveOuts, inbox.localRepo, inbox.mapper,
            ),
            moveIn.fetchMoveIn, inbox.countUnread,
            ReservationsModule.providesObserveReservationsUseCase(dispatchers, account.fetchReservations, account.reservationsLocalRepo),
            account.selectReservation, inbox.shortcut, support.unreadCount,
            HomeModule().provideSetUpWelcomeNotificationUseCase(
                dispatchers, scheduler, account.getReservation, dayBeforeMoveIn, permissions,
                GeofencingModule.providesGeofenceManager(app, permissions, account.logger), account.cache,
            ),
            NotificationTokenModule.providesPNTokenManager(NotificationTokenModule.providesRegisterPNTokenUseCase(
                dispatchers, NotificationTokenModule.providesPNTokenRemoteRepo(account.authenticatedRetrofit),
                NotificationTokenModule.providesPNTokenRLocalRepo(account.encryptedCache),
            )),
            account.analyticsTracker,
            ConnectivityModule.provideNetworkStateManager(
                app, ConnectivityModule.provideConnectivityManager(app), ConnectivityModule.provideActiveNetworkManager(),
            ),
            ConnectivityLabelMapper(),
            object : SupportService {
                // The code is appended rather than checked here, so the test can later assert both
                // the value and that start ran exactly once.
                override suspend fun start(userCode: String) { startedFor += userCode }
            },
            account.navigator,
            DynamicUrlCreatorModule.provideDynamicUrlCreator(app, UrlCreatorModule.provideUrlCreator()),
            ImageLoaderModule.provideBGImagePreLoader(app),
            HomeModule().provideHomePermissionRequestManager(permissions, AndroidVersionProviderImpl(), account.cache),
            account.datadog,
            GooglePayModule.provideGooglePayStateProvider(app, RemoteConfigurationModule.providesRemoteConfiguration(), account.settings),
        )

        // The two counts come from separate sources, so the wait is for the first state in which
        // neither badge is still Empty; the 20-second timeout turns a missing count into a failure
        // instead of a hang.
        val state = withTimeout(20_000) { viewModel.state.first { it.supportBadgeInfo != BadgeInfo.Empty && it.inboxBadgeInfo != BadgeInfo.Empty } }
        // Items 3 to 8 are unread; the one unread support chat counts on the support tab.
        assertEquals(BadgeInfo.Unread(6) to BadgeInfo.Unread(1), state.inboxBadgeInfo to state.supportBadgeInfo)
        // Support start is launched asynchronously, so the test polls until it has run before
        // reading its argument.
        waitUntil { startedFor.isNotEmpty() }
        assertEquals(listOf("AM3001"), startedFor)
        // The checkout instant is compared in UTC, so the zone the repo stores it in does not
        // affect the check.
        val moveOut = withTimeout(20_000) { moveOuts.observeByReservationId("res-1001").first { it != null } }
        assertEquals(ZonedDateTime.of(2027, 10, 31, 10, 0, 0, 0, ZoneOffset.UTC), moveOut?.checkoutDate?.withZoneSameInstant(ZoneOffset.UTC))

        // The notification permission comes first; the welcome notification is set up only once it is answered.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, viewModel.permissionsToRequest.value)
        // Nothing is scheduled yet, because the notification permission is still pending.
        assertEquals(emptyList<Any>(), scheduler.posted)
        // Asking for the next permission lets the welcome setup go on; the scheduler then receives
        // one WelcomeNotificationWorker whose only input is the reservation id.
        viewModel.processIntent(RequestNextPermission)
        waitUntil { scheduler.posted.isNotEmpty() }
        assertEquals(WelcomeNotificationWorker::class to mapOf("reservationId" to "res-1001"), scheduler.posted.single())
    }
}
