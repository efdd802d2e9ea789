/*
 * Checks the stay-extension and self-extension-failure inbox item screens against the stubbed
 * backend. receive appends an item of the given type to the backend's inboxItems.json and fetches
 * it by id into the local repo. Each test then builds that item's view model, loads the item,
 * waits for the loaded state, and checks the UI event its button raises. The lazy properties share
 * one SelfExtensionGraph per test, so the repo the fetch writes to is the same one getInboxItem
 * reads.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension

import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.guestapp.di.timezone.TimezoneModule
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.MakeCall
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.OnMakeCall
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.SelfExtensionFailureViewModel
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel.StayExtensionIntent
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel.StayExtensionUIEvent
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel.StayExtensionViewModel
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.arch.FetchInboxItemUseCase
import com.soldevik.inbox.arch.FetchInboxItemUseCaseImpl
import com.soldevik.inbox.arch.GetInboxItemUseCaseImpl
import com.soldevik.inbox.arch.local.InboxItemsLocalRepoImpl
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepoImpl
import com.soldevik.inbox.arch.remote.InboxItemsService
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatterImpl
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.selfextension.SelfExtensionGraph
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
class ExtensionInboxItemsTest {

    @get:Rule val rule = BackendRule()

    /**
     * Lazy, so the graph is built only inside a test, once the rule is running.
     */
    private val graph by lazy { SelfExtensionGraph(rule) }
    /**
     * A getter, so it always reads the account of the current graph.
     */
    private val account get() = graph.account
    /**
     * The single local repo that receive fills and getInboxItem reads.
     */
    private val localRepo by lazy { InboxItemsLocalRepoImpl(account.database.inboxItemsDao()) }
    private val getInboxItem by lazy { GetInboxItemUseCaseImpl(graph.dispatchers, InboxItemMapper(), localRepo) }
    private val analytics by lazy { InboxAnalyticsTracker(account.analyticsTracker) }
    /**
     * Built from the app's locale, user date-time pattern and time zone providers, the same inputs
     * the screens format dates with.
     */
    private val dateTimeFormatter by lazy {
        val locale = LocaleProviderModule.provideLocaleProvider(graph.app)
        InboxDetailsDateTimeFormatterImpl(
            graph.dateFormatter,
            TimeFormatterModule.provideTimeFormatter(locale, LocaleModule.provideGetUserDateTimePattern(graph.app, locale)),
            TimezoneModule.providesTimezoneProvider(graph.app),
        )
    }

    /**
     * Replacing Main before any view model exists makes view model work run at once on the calling
     * thread; tearDown restores it.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** Adds an inbox item of [type] to the backend's data and fetches it, as a push of that item does. */
    private fun receive(itemId: Int, type: String) = runBlocking {
        // The data directory is read on each call, so each call appends to the file as it stands
        // at that moment.
        val file = rule.backend.dataDir().resolve("inboxItems.json")
        // The closing bracket is cut off and the new object is appended with a fresh one, so the
        // file must end in "]" after trimming. A second call with the same id would add a
        // duplicate entry.
        Files.writeString(file, Files.readString(file).trim().removeSuffix("]") + """, {"reservationId": "res-1001",
            "itemId": $itemId, "subject": "About your extension", "body": "Body", "type": "$type", "status": "unread", "actionStatus": "pending",
            "createdAt": "2026-12-12T09:00:00Z", "updatedAt": "2026-12-12T09:00:00Z"}]""")
        // Fetches only this item, with its id passed as a string, and stores it in localRepo for
        // the view models to read.
        FetchInboxItemUseCaseImpl(
            graph.dispatchers, account.getReservation,
            InboxItemsRemoteRepoImpl(account.authenticatedRetrofit.create(InboxItemsService::class.java)), localRepo, InboxItemMapper(),
        )(FetchInboxItemUseCase.Params(itemId.toString()))
    }

    @Test
    fun theStayExtensionItemOpensTheExtensionFlow() {
        // Each test uses its own item id, 10 or 11, so the appended entries never clash.
        receive(10, "extension")
        val viewModel = StayExtensionViewModel(getInboxItem, graph.getFlowState, dateTimeFormatter, analytics)
        viewModel.processIntent(StayExtensionIntent.LoadData(10))
        // The load is asynchronous, and the button title appears only once the item is loaded.
        waitUntil { viewModel.currentState.buttonTitle != null }

        assertEquals("About your extension", viewModel.currentState.title)
        // nextUiEvent returns the first UI event raised while the block runs, here the one
        // ExtendStay emits.
        assertEquals(StayExtensionUIEvent.OpenExtensionFlow, nextUiEvent(viewModel) { viewModel.processIntent(StayExtensionIntent.ExtendStay) })
    }

    @Test
    fun theExtensionFailedItemCallsUs() {
        receive(11, "self_extension_failure")
        // The extensibility data is fetched before the view model is built; the phone use case
        // reads from account.cache.
        runBlocking { graph.getExtensibility(Unit) }
        val viewModel = SelfExtensionFailureViewModel(
            getInboxItem, ReservationsModule.provideGetPhoneUseCase(graph.dispatchers, account.getReservation, account.cache),
            dateTimeFormatter, analytics,
        )
        viewModel.processIntent(LoadData(11))
        waitUntil { viewModel.currentState.buttonTitle != null }

        var call: Any? = null
        // The collector starts on Unconfined before MakeCall, so it is already waiting when the
        // event is emitted; contentIfNotHandled takes that event's content.
        CoroutineScope(Dispatchers.Unconfined).launch { call = viewModel.persistedUiEvents.first().contentIfNotHandled }
        viewModel.processIntent(MakeCall)
        waitUntil { call != null }
        // The number comes from the backend's sample data through the phone use case.
        assertEquals(OnMakeCall("+12125550133"), call)
    }
}
