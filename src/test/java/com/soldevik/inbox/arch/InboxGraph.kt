/*
 * Builds the inbox's repositories and use cases by calling the DI modules' provider functions
 * directly over a BackendRule's account graph, so tests can drive them without Hilt. Construction
 * signs in, refreshes the reservations and selects one before the later properties are built.
 * Every use case that takes account.getReservation then works on that reservation. The file also
 * holds a BackgroundScheduler that only records what it is given, a helper that builds the inbox
 * details formatter, and two navigators that only keep where a nav controller goes.
 */
package com.soldevik.inbox.arch

import com.soldevik.inbox.R

import android.app.Application
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.work.ListenableWorker
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.guestapp.di.timezone.TimezoneModule
import com.soldevik.guestapp.di.inbox.InboxListModule
import com.soldevik.guestapp.di.inbox.InboxModule
import com.soldevik.guestapp.di.sticky.StickyModule
import com.soldevik.guestapp.features.home.arch.ObserveInboxItemShortcutUseCase
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter
import com.soldevik.inbox.models.InboxItem
import com.soldevik.login.BackendRule
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.stickycomponent.models.StickyComponentMapper
import com.soldevik.synchronization.BackOffCriteria
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.synchronization.NetworkTypeCriteria
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.threeten.bp.Duration

/**
 * Test helper: the inbox classes built the way InboxListModule, InboxModule and StickyModule build
 * them, over [rule]'s account graph, with the sample guest signed in and "res-1001" selected.
 */
class InboxGraph(rule: BackendRule) {
    val account = rule.graph
    private val dispatchers = account.dispatchers

    /**
     * Kotlin runs property initialisers and init blocks in source order, so account and
     * dispatchers above are ready here, and everything below is built only after sign-in and
     * selection.
     */
    init {
        // runBlocking holds the constructor until sign-in, the reservation fetch and the selection
        // are all done.
        runBlocking {
            rule.signIn()
            account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            account.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
    }

    /**
     * The remote repo goes through the authenticated Retrofit; the local repo and the sticky repo
     * below share the account's database.
     */
    val remoteRepo = InboxListModule.providesInboxItemsRemoteRepo(account.authenticatedRetrofit)
    val localRepo = InboxListModule.providesInboxItemsLocalRepo(account.database)
    val mapper = InboxModule.provideInboxItemMapper()
    val analytics: InboxAnalyticsTracker = InboxModule.provideInboxAnalyticsTracker(account.analyticsTracker)
    val clock = ClockModule.provideCurrentZonedDateTimeProvider()

    val stickyRepo = StickyModule.provideStickyComponentsLocalRepo(account.database)
    /**
     * initSticky is handed to fetchNextPage and hideSticky to the shortcut use case, so page
     * fetches and the shortcut both work on the same stickyRepo.
     */
    val initSticky = StickyModule.provideInitStickyComponentUseCase(dispatchers, stickyRepo, StickyComponentMapper())
    val hideSticky = StickyModule.provideHideStickyComponentUseCase(dispatchers, stickyRepo)
    val shortcut: ObserveInboxItemShortcutUseCase = InboxModule.provideObserveInboxItemShortcutUseCase(
        dispatchers, account.getReservation, hideSticky, stickyRepo, StickyComponentMapper(),
    )

    /**
     * These use cases share localRepo and mapper, so an item stored by fetchNextPage or fetchItem
     * is what observe, getItem and countUnread read.
     */
    val observe = InboxListModule.providesObserveInboxItemUseCase(dispatchers, account.getReservation, mapper, localRepo)
    val fetchNextPage = InboxModule.provideFetchNextInboxPageUseCase(
        dispatchers, account.getReservation, localRepo, remoteRepo, mapper, initSticky,
    )
    val getItem = InboxModule.provideGetInboxItemUseCase(dispatchers, mapper, localRepo)
    val fetchItem = InboxModule.provideFetchInboxItemUseCase(dispatchers, account.getReservation, remoteRepo, localRepo, mapper)
    val countUnread = InboxModule.provideCountUnreadItemsUseCase(dispatchers, account.getReservation, localRepo)
    val submitRead = InboxModule.provideSubmitInboxItemReadUseCase(dispatchers, remoteRepo)

    /** The stored item [itemId], or null. */
    fun item(itemId: Int): InboxItem? = runBlocking {
        (getItem(GetInboxItemUseCase.Params(itemId)).getOrThrow() as? GetInboxItemAvailability.Found)?.inboxItem
    }
}

/** Test helper: a BackgroundScheduler that records what it is given instead of scheduling it. */
class RecordingScheduler : BackgroundScheduler {
    /**
     * One entry per post, in order: the worker class and its input parameters.
     */
    val posted = mutableListOf<Pair<KClass<*>, Map<String, Any>>>()

    /**
     * Delay, network type, tags, back-off and the expedited flag are dropped and nothing is
     * scheduled, so a test runs the worker itself with the recorded parameters.
     */
    override fun <T : ListenableWorker> post(
        task: KClass<T>,
        params: Map<String, Any>,
        shouldSetUpServices: Boolean,
        initialDelay: Duration,
        networkTypeCriteria: NetworkTypeCriteria,
        additionalTags: List<String>,
        backOffCriteria: BackOffCriteria,
        expedited: Boolean,
    ) {
        posted += task to params
    }
}

/** Test helper: the inbox details date formatter as InboxModule builds it. */
object InboxTestFormatters {
    /**
     * The date and time formatters are built over the same locale provider and device pattern, so
     * both follow the same locale.
     */
    fun detailsFormatter(app: Application): InboxDetailsDateTimeFormatter {
        val locale = LocaleProviderModule.provideLocaleProvider(app)
        val device = LocaleModule.provideGetUserDateTimePattern(app, locale)
        return InboxModule.provideInboxDetailsDateTimeFormatter(
            DateFormatterModule.provideDateFormatter(locale, device),
            TimeFormatterModule.provideTimeFormatter(locale, device),
            TimezoneModule.providesTimezoneProvider(app),
        )
    }
}

/** Test helper: navigators under the graphs' names that only keep where a nav controller goes; nothing is drawn. */
@Navigator.Name("fragment")
class RecordingScreens : Navigator<FragmentNavigator.Destination>() {
    override fun createDestination() = FragmentNavigator.Destination(this)
}

/**
 * Registered under the "dialog" name, this navigator resolves a graph's dialog destinations
 * without showing any dialog.
 */
@Navigator.Name("dialog")
class RecordingDialogs : Navigator<DialogFragmentNavigator.Destination>() {
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}
