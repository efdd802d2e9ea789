package com.soldevik.inbox.arch

import com.soldevik.inbox.R

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.guestapp.di.html.HtmlModule
import com.soldevik.guestapp.di.myplace.PropertyInfoModule
import com.soldevik.guestapp.di.remoteconfiguration.RemoteConfigurationModule
import com.soldevik.guestapp.di.support.SupportModule
import com.soldevik.guestapp.di.timelineformatter.TimelineDateFormatModule
import com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel.InboxIntent
import com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel.InboxViewModel
import com.soldevik.guestapp.features.home.inbox.list.arch.worker.SubmitInboxItemReadWorker
import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItem
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.InboxItemRouterViewModel
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.LoadInboxItem
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.NavigateToInboxItem
import com.soldevik.inbox.arch.FetchSupportCaseInboxItemsUseCase
import com.soldevik.inbox.arch.ScheduleMarkInboxItemAsReadUseCase
import com.soldevik.inbox.base.arch.viewmodel.InboxItemDetailsViewModel
import com.soldevik.inbox.base.arch.viewmodel.LoadData
import com.soldevik.inbox.securitydeposit.arch.viewmodel.ClickButton
import com.soldevik.inbox.securitydeposit.arch.viewmodel.OpenUrl
import com.soldevik.inbox.securitydeposit.arch.viewmodel.SecurityDepositInstructionsViewModel
import com.soldevik.inbox.thingstoknow.arch.viewmodel.NavigateToDeepLink
import com.soldevik.inbox.thingstoknow.arch.viewmodel.ShowLinkNotSupportedFeedback
import com.soldevik.inbox.thingstoknow.arch.viewmodel.ThingsToKnowViewModel
import com.soldevik.inbox.thingstoknow.arch.viewmodel.UrlClick
import com.soldevik.inbox.welcome.arch.viewmodel.WelcomeInfoViewModel
import com.soldevik.amenities.arch.GetAmenityDetailsUseCaseImpl
import com.soldevik.amenities.arch.local.AmenityLocalRepoImpl
import com.soldevik.amenities.models.AmenityDetailMapperImpl
import com.soldevik.amenities.models.AmenityGroupMapper
import com.soldevik.amenities.models.AmenityMapper
import com.soldevik.guestapp.di.inbox.InboxModule
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.stickycomponent.StickyComponent
import com.soldevik.enums.StickyComponentType
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/** The inbox jobs, through the classes the inbox DI modules build, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InboxJobsTest {

    /**
     * A JUnit rule, so it is set up before each test body runs and before InboxGraph first uses
     * it.
     */
    @get:Rule val rule = BackendRule()

    /**
     * Lazy so that the graph is built inside the test, after the rule has been applied, rather
     * than when the test instance is constructed.
     */
    private val inbox by lazy { InboxGraph(rule) }

    init {
        // Set in the constructor, before any view model exists; JUnit makes a new instance for
        // each test.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theInboxListLoadsItsFirstPageNewestFirstWithoutSupportChatItems() = runBlocking {
        val viewModel = InboxViewModel(
            inbox.observe, inbox.analytics,
            InboxModule.provideInboxListItemMapper(
                TimelineDateFormatModule.providesDifferenceFromTodayTimelineFormatter(inbox.clock)
            ),
            inbox.fetchNextPage,
        )
        // Nothing is loaded until LoadMore asks for the first page.
        viewModel.processIntent(InboxIntent.LoadMore)

        // Waits for the state that holds all eight expected rows; the timeout turns a page that
        // never arrives into a failure instead of a hang.
        val rows = withTimeout(20_000) { viewModel.state.first { it.inboxItems.size == 8 } }.inboxItems
        val items = rows.filterIsInstance<InboxListItem.GenericInboxListItem>()
        // Item 9 is a request confirmation: it belongs to the support chat, not the inbox.
        assertEquals((8 downTo 1).toList(), items.map { it.inboxItemId })
        // Item 4 is expected to arrive from the backend still unread.
        assertEquals(InboxItemStatus.UNREAD, items.first { it.inboxItemId == 4 }.status)
    }

    @Test
    fun anItemMarkedReadIsReadAtOnceLocallyAndOnTheServerWhenItsWorkerRuns() = runBlocking {
        // Stores the first page so that item 4 exists locally before it is marked read.
        inbox.fetchNextPage(Unit)
        val scheduler = RecordingScheduler()
        // Built with a RecordingScheduler so the worker is only recorded, then invoked at once for
        // item 4.
        InboxModule.provideScheduleMarkInboxItemAsReadUseCase(
            inbox.account.dispatchers, inbox.localRepo, scheduler, inbox.clock, pushNotifications(),
        )(ScheduleMarkInboxItemAsReadUseCase.Params(4))

        // The local status is already read before any worker has run.
        assertEquals(InboxItemStatus.READ, inbox.item(4)?.status)
        // single() fails if nothing was posted or if more than one post was made.
        val (task, params) = scheduler.posted.single()
        assertEquals(SubmitInboxItemReadWorker::class, task)

        // The worker gets the recorded parameters as its input Data and must succeed in sending
        // the read to the backend.
        assertEquals(ListenableWorker.Result.success(), submitReadWorker(params).doWork())
        assertTrue(rule.backend.dataDir().resolve("inboxItems.json").toFile().readText()
            .contains(Regex(""""itemId": ?4,[^}]*"status": ?"read"""")))
    }

    @Test
    fun anItemOpenedByIdIsFetchedWhenItIsNotStored() = runBlocking {
        // Nothing is fetched beforehand, so the item can only come from fetchItem.
        val viewModel = InboxItemRouterViewModel(
            InboxModule.provideScheduleMarkInboxItemAsReadUseCase(
                inbox.account.dispatchers, inbox.localRepo, RecordingScheduler(), inbox.clock, pushNotifications(),
            ),
            inbox.getItem, inbox.fetchItem, inbox.hideSticky,
        )
        viewModel.processIntent(LoadInboxItem(4))

        // The first persisted UI event after loading must be navigation to the fetched item.
        val event = withTimeout(20_000) { viewModel.persistedUiEvents.first() }.contentIfNotHandled
        assertEquals(InboxItemType.THINGS_TO_KNOW, (event as NavigateToInboxItem).inboxItem.type)
        // The fetch also stores the item, so the local lookup now finds it.
        assertEquals("Things to know", inbox.item(4)?.subject)
    }

    @Test
    fun aGenericItemShowsItsTypeTitleSubjectAndBody() = runBlocking {
        inbox.fetchNextPage(Unit)
        val viewModel = InboxItemDetailsViewModel(inbox.getItem, formatter(), inbox.analytics)
        // Item 2 is the stored move-in instructions item.
        viewModel.processIntent(LoadData(2))

        // Waits past the initial state, whose title is empty.
        val state = withTimeout(20_000) { viewModel.state.first { it.title.isNotEmpty() } }
        assertEquals(R.string.inbox_item_type_move_in_instructions, state.toolbarTitle)
        assertEquals("Your move-in instructions" to "How to get in on move-in day.", state.title to state.body)
    }

    @Test
    fun thingsToKnowAndWelcomeInfoShowTheirItemAndOpenOnlyTheAppsOwnLinks() = runBlocking {
        inbox.fetchNextPage(Unit)
        val account = inbox.account
        // The section filter is built from the same providers and implementations the app uses,
        // over the account's dispatchers, reservation lookup and database.
        val filter = InboxModule.provideFilterHtmlSectionsUseCase(
            account.dispatchers, HtmlModule.provideHtmlSectionPreProcessor(),
            PropertyInfoModule.providesGetPropertyDetailUseCase(account.dispatchers, account.getReservation),
            GetAmenityDetailsUseCaseImpl(
                account.dispatchers, account.getReservation, AmenityLocalRepoImpl(account.database.amenityGroupDao()),
                AmenityGroupMapper(AmenityMapper()), AmenityDetailMapperImpl(),
            ),
            account.logger,
        )
        val thingsToKnow = ThingsToKnowViewModel(account.deepLinkPathProvider, inbox.getItem, filter, formatter(), inbox.analytics)
        // Each view model has its own LoadData intent, so the fully qualified names tell them
        // apart.
        thingsToKnow.processIntent(com.soldevik.inbox.thingstoknow.arch.viewmodel.LoadData(4))
        assertEquals("Trash goes out on Tuesdays.", withTimeout(20_000) { thingsToKnow.state.first { it.body != null } }.body)
        val support = "https://www.rentals.example/app/support?bookingId=BK-1001"
        // A link on the app's own support path is expected to become deep-link navigation.
        assertTrue(nextUiEvent(thingsToKnow) { thingsToKnow.processIntent(UrlClick(support)) } is NavigateToDeepLink)
        // A link on any other host gets the not-supported feedback instead.
        assertEquals(ShowLinkNotSupportedFeedback, nextUiEvent(thingsToKnow) { thingsToKnow.processIntent(UrlClick("https://elsewhere.example/a")) })

        val welcome = WelcomeInfoViewModel(account.deepLinkPathProvider, inbox.getItem, filter, formatter(), inbox.analytics)
        welcome.processIntent(com.soldevik.inbox.welcome.arch.viewmodel.LoadData(1))
        val state = withTimeout(20_000) { welcome.state.first { it.body != null } }
        assertEquals(R.string.inbox_item_type_welcome to "Welcome to your new home", state.toolbarTitle to state.title)
    }

    @Test
    fun securityDepositInstructionsOpenTheFormFromTheRemoteSettings() = runBlocking {
        // Saved straight into the local repo, so no backend item is needed; tuple makes an unread
        // item with subject "Deposit" and a pending action.
        inbox.localRepo.save(listOf(tuple(50, InboxItemType.SECURITY_DEPOSIT_INSTRUCTIONS)))
        val remoteConfiguration = RemoteConfigurationModule.providesRemoteConfiguration()
        // The button's URL is taken from this remote configuration rather than from the item.
        val viewModel = SecurityDepositInstructionsViewModel(inbox.getItem, formatter(), remoteConfiguration, inbox.analytics)
        viewModel.processIntent(com.soldevik.inbox.securitydeposit.arch.viewmodel.LoadData(50))
        assertEquals("Deposit", withTimeout(20_000) { viewModel.state.first { it.title.isNotEmpty() } }.title)

        // nextUiEvent gives the UI event that the click produces.
        val event = nextUiEvent(viewModel) { viewModel.processIntent(ClickButton) }
        assertEquals(OpenUrl("https://www.rentals.example/security-deposit"), event)
    }

    @Test
    fun theShortcutOffersTheMostImportantFeedbackPromptAndHidesTheOthers() = runBlocking {
        inbox.fetchNextPage(Unit)

        // produce gives a flow; its first value is the sticky component the shortcut offers once
        // the page is stored.
        val shortcut: StickyComponent = withTimeout(20_000) { inbox.shortcut.produce(Unit).first() }
        // Item 6's overall feedback prompt wins, and item 3's prompt is left hidden in the sticky
        // repo.
        assertEquals(StickyComponentType.OVERALL_FEEDBACK to 6, shortcut.componentType to shortcut.itemId)
        assertEquals(false, inbox.stickyRepo.findStickyComponent(3)?.isVisible)
    }

    @Test
    fun supportCaseItemsAreStoredWithTheirChatMessages() = runBlocking {
        val account = inbox.account
        val chats = SupportModule.provideSupportChatLocalRepo(account.database)
        // Fetches the support case items for one ticket of res-1001 and stores each one together
        // with its chat message.
        InboxModule.provideFetchSupportCaseInboxItemsUseCase(
            account.dispatchers, inbox.remoteRepo, inbox.localRepo, chats, inbox.mapper,
            SupportModule.provideSupportChatMapper(inbox.clock),
        )(FetchSupportCaseInboxItemsUseCase.Params.ByTicketIds("res-1001", listOf("ticket-9001")))

        // Item 9 is stored as a request confirmation, the type the inbox list leaves out.
        assertEquals(InboxItemType.REQUEST_CONFIRMATION, inbox.item(9)?.type)
        // Its message is filed under case-701, with the item id as a string for its id.
        assertTrue(chats.observeComments("case-701").first().any { it.message.id == "9" })
    }

    /**
     * Built anew on each call, the same way InboxModule builds it.
     */
    private fun formatter() = InboxTestFormatters.detailsFormatter(inbox.account.app)

    private fun pushNotifications() =
        com.soldevik.guestapp.di.pushnotification.PushNotificationModule.providePushNotificationManager(inbox.account.app)

    private fun submitReadWorker(input: Map<String, Any>): SubmitInboxItemReadWorker {
        val executor = Executors.newSingleThreadExecutor()
        // Made by hand so the worker can run without WorkManager. The input map becomes its Data,
        // and one single-thread executor serves as both background and task executor. The worker
        // factory makes nothing, and the progress and foreground updaters return futures that are
        // never set.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putAll(input).build(), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                override fun createWorker(context: android.content.Context, name: String, params: WorkerParameters) = null
            },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return SubmitInboxItemReadWorker(inbox.account.dispatchers, inbox.submitRead, inbox.account.app, params)
    }

    /**
     * A stored item for res-1001 with NOW as both of its timestamps, unread and with its action
     * pending; the last three fields are null.
     */
    private fun tuple(itemId: Int, type: InboxItemType) = InboxItemTuple(
        itemId, "res-1001", "Pay your deposit.", "Deposit", type, InboxItemStatus.UNREAD,
        NOW, NOW, InboxActionStatus.PENDING, null, null, null,
    )

    private companion object {
        // A fixed time, so the stored item does not depend on the clock.
        val NOW: ZonedDateTime = ZonedDateTime.of(2026, 11, 10, 9, 0, 0, 0, ZoneOffset.UTC)
    }
}
