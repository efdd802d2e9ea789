/*
 * Drives the support features end to end under Robolectric. Each test builds view models, a worker
 * or use cases from the classes SupportGraph wires, performs one guest action, and checks the
 * outcome in the local chat store, on the Zendesk ticket or in the backend's data files. The graph
 * is created lazily on first use, and the Main dispatcher is swapped for an unconfined test
 * dispatcher for each test and reset afterwards. View-model tests wait on state or one-shot UI
 * events under a 20-second timeout; message tests call use cases directly and then read back both
 * the stored comments and the ticket's comments.
 */
package com.soldevik.support

import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.soldevik.guestapp.database.supportcase.activeTicketId
import com.soldevik.thumbnails.ImageThumbnailCreatorImp
import com.soldevik.androidpermissionprovider.AndroidPermissionProviderImpl
import com.soldevik.currentactivity.CurrentActivityProviderImp
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.filepicker.arch.GetRecentFilesUseCaseImpl
import com.soldevik.filepicker.arch.ResultType
import com.soldevik.filepicker.arch.local.RecentFilesLocalRepoImpl
import com.soldevik.filepicker.arch.viewmodel.FilePickerIntent
import com.soldevik.filepicker.arch.viewmodel.FilePickerUIEvent
import com.soldevik.filepicker.arch.viewmodel.FilePickerViewModel
import com.soldevik.thumbnails.PdfThumbnailCreatorImp
import com.soldevik.thumbnails.VideoThumbnailCreatorImp
import com.soldevik.guestapp.di.filepicker.FilePickerModule
import com.soldevik.login.nextUiEvent
import com.soldevik.support.session.arch.viewmodel.FileResult
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.cxagent.CXAgentModule
import com.soldevik.guestapp.di.listformatter.ListFormatterModule
import com.soldevik.guestapp.di.support.CleaningModule
import com.soldevik.guestapp.di.support.SupportModule
import com.soldevik.guestapp.di.task.TaskModule
import com.soldevik.androidversionprovider.AndroidVersionProviderImpl
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.login.BackendRule
import com.soldevik.support.arch.SendSupportChatMessageUseCase
import com.soldevik.support.cases.arch.CreateFollowUpTicketUseCase
import com.soldevik.support.cases.arch.worker.FetchSupportCasesWorker
import com.soldevik.support.chatlist.arch.viewmodel.SupportChatListViewModel
import com.soldevik.support.chatlist.ui.items.SupportChatListItem
import com.soldevik.support.landing.arch.viewmodel.ClickCall
import com.soldevik.support.landing.arch.viewmodel.NavigateToCallAgent
import com.soldevik.support.landing.arch.viewmodel.SupportViewModel
import com.soldevik.support.landing.ui.items.SupportItem
import com.soldevik.support.messageactions.arch.GetMessageActionsUseCase
import com.soldevik.support.session.arch.DeleteSupportSessionMessageUseCase
import com.soldevik.support.session.arch.viewmodel.ClickBack
import com.soldevik.support.session.arch.viewmodel.ConfirmEndSessionDialog
import com.soldevik.support.session.arch.viewmodel.NavigateUp
import com.soldevik.support.session.arch.viewmodel.SubmitChoice
import com.soldevik.support.session.arch.viewmodel.SupportSessionDialogType
import com.soldevik.support.session.arch.viewmodel.SupportSessionViewModel
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.ui.items.Choice
import com.soldevik.update.arch.forceupdater.ForceUpdater
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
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

/** The support jobs, through the classes the support DI modules build, against the backend and Zendesk stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    /**
     * JUnit 4 creates a new test class instance for every test, so each test gets its own rule
     * and, through it, its own backend.
     */
    @get:Rule val rule = BackendRule()

    /**
     * by lazy defers building SupportGraph, and with it sign-in and reservation selection, to the
     * first access inside a test body, which comes after JUnit has applied the rule; an eager
     * initialiser would run during construction instead.
     */
    private val support by lazy { SupportGraph(rule) }

    init {
        // Set in the constructor so view models launching on Dispatchers.Main get an unconfined
        // test dispatcher, which runs each launched coroutine straight away in the calling thread
        // up to its first suspension.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theLandingCountsTheUnreadChatAndCallsTheAgent() = runBlocking {
        val account = support.account
        // Cases are fetched first so the local chat store holds the guest's chats before the view
        // model starts counting the unread ones.
        support.fetchCases(com.soldevik.support.cases.arch.FetchSupportCasesUseCase.Params.ByReservationId("res-1001"))
        val tasks = TaskModule.provideTaskLocalRepo(account.database)
        val cleaning = CleaningModule()
        val cxLocal = CXAgentModule.providesCXAgentLocalRepo(account.database)
        // The agent fetch goes through an in-memory rate limiter driven by the account's
        // millisecond clock and writes to cxLocal, the same local repository the observe use case
        // below reads.
        val fetchAgents = CXAgentModule.providesFetchAgentsUseCase(
            support.dispatchers, CXAgentModule.provideCXAgentRemoteRepo(account.authenticatedRetrofit), cxLocal,
            CXAgentModule.provideCXAgentMapper(), CXAgentModule.providesFetchCXAgentsInMemoryRateLimiter(account.currentMillisProvider),
            account.logger,
        )
        // NoWorkScheduler is passed last, so any background sync the landing asks for is dropped.
        val viewModel = SupportViewModel(
            account.getReservation,
            cleaning.providesObserveCleaningConfigurationUseCase(
                support.dispatchers, account.getReservation, cleaning.providesCleaningLocalRepo(account.database),
                cleaning.providesCleaningConfigurationMapper(),
            ),
            CXAgentModule.providesObserveCXAgentUseCase(
                support.dispatchers, account.getReservation, fetchAgents, cxLocal, CXAgentModule.provideCXAgentMapper(), account.logger,
            ),
            support.unreadCount,
            SupportModule.provideObserveCleaningChatsUseCase(
                support.dispatchers, account.getReservation, tasks, support.chats, TaskModule.provideTaskMapper(), support.chatMapper,
            ),
            TaskModule.provideObserveTasksUseCase(support.dispatchers, tasks, TaskModule.provideTaskMapper()),
            SupportModule.provideSupportItemMapper(
                ClockModule.provideCurrentLocalDateProvider(), support.timeFormatter, support.dateFormatter, account.logger,
            ),
            support.analytics, TaskModule.provideTaskAnalyticsTracker(account.analyticsTracker), NoWorkScheduler,
        )
        viewModel.processIntent(com.soldevik.support.landing.arch.viewmodel.LoadData)

        val state = withTimeout(20_000) {
            // Waits for the first state that has an agent and whose first item, cast to
            // SupportChatPrompt, shows a counter of "1". A different first item type would throw
            // ClassCastException, and withTimeout fails the test if no such state arrives within
            // 20 000 ms.
            viewModel.state.first { it.cxAgent != null && (it.items.first() as SupportItem.SupportChatPrompt).counter == "1" }
        }
        assertEquals("+12125550122", state.cxAgent!!.phone)
        viewModel.processIntent(ClickCall(state.cxAgent!!))
        // mapNotNull drops events whose contentIfNotHandled is null, so first() returns the first
        // event that still yields content.
        val event = withTimeout(20_000) { viewModel.persistedUiEvents.mapNotNull { it.contentIfNotHandled }.first() }
        assertEquals(NavigateToCallAgent(state.cxAgent!!), event)
    }

    @Test
    fun myChatsAreListedActiveFirst() = runBlocking {
        support.fetchCases(com.soldevik.support.cases.arch.FetchSupportCasesUseCase.Params.ByReservationId("res-1001"))
        val viewModel = SupportChatListViewModel(
            support.observeChats,
            SupportModule.provideSupportChatListItemMapper(
                com.soldevik.guestapp.di.timelineformatter.TimelineDateFormatModule.providesDifferenceFromTodayTimelineFormatter(support.clock),
                com.soldevik.guestapp.di.html.HtmlModule.provideHtmlFormatter(),
            ),
            support.analytics,
        )
        viewModel.processIntent(com.soldevik.support.chatlist.arch.viewmodel.LoadData(emptyList()))

        // Requiring more than one item skips states that hold a single entry, so by the time the
        // list is read it contains at least one chat besides the first entry.
        val items = withTimeout(20_000) { viewModel.state.first { it.items.size > 1 } }.items
        assertEquals(SupportChatListItem.StartNew, items[0])
        val chats = items.filterIsInstance<SupportChatListItem.Chat>()
        // Both chats come from the fetched cases: case-701 is listed first and marked unread, and
        // case-702 comes second and is read.
        assertEquals(listOf("case-701" to true, "case-702" to false), chats.map { it.supportCaseId to it.isUnread })
    }

    @Test
    fun theCaseSyncWorkerStoresTheGuestsCasesWithTheirMessages() = runBlocking {
        // The ForceUpdater object never updates anything and always reports that no update is
        // needed.
        val worker = FetchSupportCasesWorker(
            support.app, workerParameters(), support.dispatchers, support.account.getReservation, support.fetchCases,
            object : ForceUpdater {
                override suspend fun forceUpdateIfNeeded() = Unit
                override suspend fun needsUpdate() = false
            },
        )

        // doWork is called directly rather than through WorkManager, so the parameters from
        // workerParameters only need to be well-formed.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val chat = support.chats.findSupportChatBySupportCaseId("case-701")!!
        assertEquals("Kitchen tap is leaking" to "ticket-9001", chat.chat.title to chat.chat.ticketId)
        // Takes the first emission of the comment flow, the comments stored at that moment, and
        // checks that both expected texts are among them in any order.
        val texts = support.chats.observeComments("case-701").first().map { it.message.message }
        assertTrue(texts.containsAll(listOf("The kitchen tap is leaking.", "A plumber is booked for Thursday.")))
    }

    @Test
    fun aGuidedSessionAnswersAChoiceAndIsEndedOnTheServer() = runBlocking {
        val viewModel = sessionViewModel()
        viewModel.processIntent(com.soldevik.support.session.arch.viewmodel.LoadData)
        // Waits for a state with at least one choice, then requires one of them to carry the
        // NEED_HELP_SELECTED event.
        val choices = withTimeout(20_000) { viewModel.state.first { it.choices.isNotEmpty() } }.choices
        assertTrue(choices.any { (it as Choice).event == "NEED_HELP_SELECTED" })

        viewModel.processIntent(SubmitChoice("NEED_HELP_SELECTED", "I need help"))
        // The submission is treated as done once no choice with that event remains in the state.
        withTimeout(20_000) { viewModel.state.first { state -> state.choices.none { (it as Choice).event == "NEED_HELP_SELECTED" } } }
        viewModel.processIntent(ClickBack)
        // Back during a session opens the END_CHAT confirmation instead of leaving at once; the
        // test waits for any dialog and checks that it is this one.
        assertEquals(SupportSessionDialogType.END_CHAT, withTimeout(20_000) { viewModel.state.first { it.activeDialog != null } }.activeDialog)

        viewModel.processIntent(ConfirmEndSessionDialog(SupportSessionDialogType.END_CHAT))
        // Confirming the dialog has to emit NavigateUp as the next unhandled UI event.
        assertEquals(NavigateUp, withTimeout(20_000) { viewModel.persistedUiEvents.mapNotNull { it.contentIfNotHandled }.first() })
        withTimeout(20_000) {
            // Polls the backend's session file every 50 ms until it no longer contains an "id"
            // key, which the test takes as the session having been deleted on the server;
            // withTimeout ends the loop with a failure after 20 000 ms.
            while (sessionsOnServer().contains("\"id\"")) kotlinx.coroutines.delay(50)
        }
    }

    @Test
    fun aMessageSentOnACaseChatReachesItsZendeskTicket() = runBlocking {
        // A ticket is opened first so the message has a target, then storeChat links case-z1 to it
        // locally.
        val ticketId = support.openZendeskRequest("The heating is off")
        support.storeChat("case-z1", ticketId)

        support.sendChatMessage(SendSupportChatMessageUseCase.Params.NewMessage("Still cold", emptyList(), "case-z1", ticketId))

        // single() also checks that the send stored exactly one comment for the case.
        val sent = support.chats.observeComments("case-z1").first().single()
        assertEquals(MessageStatus.SENT.value, sent.message.status)
        // The stored comment id is a string, so the ticket's comment id is converted with
        // toString; equality shows the stored row points at the last comment on the ticket.
        assertEquals(sent.message.commentId, support.zendesk.getComments(ticketId).last().commentId.toString())
        assertEquals("Still cold", support.zendesk.getComments(ticketId).last().body)
    }

    @Test
    fun aPhotoTakenInTheFilePickerIsAttachedToTheMessageAndUploadedWithIt() = runBlocking {
        val ticketId = support.openZendeskRequest("Broken lamp")
        support.storeChat("case-z2", ticketId)
        // Robolectric gives each test a new files folder, while FileProvider keeps the folders it read first.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val picker = FilePickerViewModel(
            support.fileSystem, VideoThumbnailCreatorImp(support.fileSystem),
            ImageThumbnailCreatorImp(support.fileSystem), PdfThumbnailCreatorImp(support.app, support.fileSystem),
            GetRecentFilesUseCaseImpl(support.dispatchers, RecentFilesLocalRepoImpl(support.app)), support.compressionManager,
            AndroidPermissionProviderImpl(CurrentActivityProviderImp), AndroidVersionProviderImpl(),
            FilePickerModule.providesFilePickerAnalyticsTracker(support.account.analyticsTracker),
        )
        // TAKE_PHOTO is the only display option offered to the picker.
        picker.processIntent(FilePickerIntent.LoadData(50_000_000, 5, true, listOf(FilePickerDisplayOption.TAKE_PHOTO)))
        // nextUiEvent performs the click and hands back the UI event it causes, here a TakePhoto
        // request carrying the target uri.
        val camera = nextUiEvent(picker) { picker.processIntent(FilePickerIntent.OptionClicked(FilePickerDisplayOption.TAKE_PHOTO)) }
        // The file the camera would write is looked up in the shared file system by the uri's last
        // path segment.
        val photo = support.fileSystem.getFile((camera as FilePickerUIEvent.TakePhoto).uri.lastPathSegment!!)
        // Writing 64 bytes, with values 0 to 63, gives the capture a non-empty file before
        // PhotoCaptured is sent.
        photo.writeBytes(ByteArray(64) { it.toByte() })
        val result = nextUiEvent(picker) { picker.processIntent(FilePickerIntent.PhotoCaptured) }
        // The picker's result must hold exactly one entry, and that entry must be a PickedFile.
        val picked = ((result as FilePickerUIEvent.ReturnResult).result.results.single() as ResultType.PickedFile).file

        // A FileResult made from the picked file's name, path and length is mapped twice, first to
        // a selected attachment and then to the attachment type the send use case takes.
        val attachments = SupportModule.provideFileResultMapper(
            support.fileSystem, SupportModule.provideVideoDurationProvider(), SupportModule.provideDurationFormatter(), support.filesizeFormatter,
        ).run { mapToAttachment(mapToSelectedAttachment(listOf(FileResult(picked.name, picked.path, picked.length())))) }
        support.sendChatMessage(SendSupportChatMessageUseCase.Params.NewMessage("See the photo", attachments, "case-z2", ticketId))

        val sent = support.chats.observeComments("case-z2").first().single()
        // Checks the upload status of the attachment itself rather than the status of the message.
        assertEquals(MessageStatus.SENT.value, sent.attachments.single().status)
        // The ticket's last comment must carry exactly one attachment, named after the photo file.
        assertEquals(photo.name, support.zendesk.getComments(ticketId).last().attachments.single().filename)
    }

    @Test
    fun aFailedMessageCanBeResentOrDeleted() = runBlocking {
        val ticketId = support.openZendeskRequest("Noisy fridge")
        support.storeChat("case-z3", ticketId)
        // Both sends target "no-such-ticket" instead of the opened ticket, so the test expects
        // each to be stored with FAILED_ZENDESK status.
        support.sendChatMessage(SendSupportChatMessageUseCase.Params.NewMessage("First", emptyList(), "case-z3", "no-such-ticket"))
        support.sendChatMessage(SendSupportChatMessageUseCase.Params.NewMessage("Second", emptyList(), "case-z3", "no-such-ticket"))
        // Destructuring takes the first two stored comments in list order and throws if fewer than
        // two are stored.
        val (first, second) = support.chats.observeComments("case-z3").first().map { it.message }
        // distinct() collapses the two statuses, so this passes only if both are FAILED_ZENDESK.
        assertEquals(listOf(MessageStatus.FAILED_ZENDESK.value), listOf(first.status, second.status).distinct())
        assertTrue(support.getMessageActions(GetMessageActionsUseCase.Params(first.id)).getOrThrow().canDelete)

        // The FailedMessage params resend the stored comment by its id, this time with the real
        // ticketId.
        support.sendChatMessage(SendSupportChatMessageUseCase.Params.FailedMessage(first.id, "case-z3", ticketId))
        // The second failed message is deleted instead of resent.
        support.deleteMessage(DeleteSupportSessionMessageUseCase.Params(second.id))

        val left = support.chats.observeComments("case-z3").first().map { it.message }
        // Only the resent message may remain, now SENT and still under its original id.
        assertEquals(listOf(first.id to MessageStatus.SENT.value), left.map { it.id to it.status })
        assertEquals("First", support.zendesk.getComments(ticketId).last().body)
    }

    @Test
    fun aFollowUpIsOpenedOnAClosedCase() = runBlocking {
        // Fetching stores case-701 locally before the follow-up is created on it.
        support.fetchCases(com.soldevik.support.cases.arch.FetchSupportCasesUseCase.Params.ByReservationId("res-1001"))

        support.createFollowUp(CreateFollowUpTicketUseCase.Params("case-701", "It is leaking again", emptyList()))

        val chat = support.chats.findSupportChatBySupportCaseId("case-701")!!
        // After the follow-up, the stored chat must have a pending follow-up, and its active
        // ticket id must equal that of its single follow-up ticket.
        assertTrue(chat.chat.hasPendingFollowUp)
        assertEquals(chat.followUpTickets.single().ticketId, chat.activeTicketId)
        // The follow-up text must also be stored as a comment on the same case.
        assertTrue(support.chats.observeComments("case-701").first().any { it.message.message == "It is leaking again" })
    }

    /**
     * Reads the backend's stored sessions straight from its data directory as raw text.
     */
    private fun sessionsOnServer() = rule.backend.dataDir().resolve("supportSessions.json").toFile().readText()

    private fun sessionViewModel(): SupportSessionViewModel {
        // The video duration provider and the duration formatter are each created once and shared
        // by the session item mapper and the file result mapper.
        val videoDuration = SupportModule.provideVideoDurationProvider()
        val durationFormatter = SupportModule.provideDurationFormatter()
        val listFormatter = ListFormatterModule.provideBgListFormatter(
            support.app, AndroidVersionProviderImpl(), LocaleProviderModule.provideLocaleProvider(support.app),
        )
        return SupportSessionViewModel(
            SavedStateHandle(),
            SupportModule.provideSupportSessionItemMapper(
                support.timezoneProvider, support.timeFormatter, videoDuration, durationFormatter, support.filesizeFormatter,
            ),
            SupportModule.provideChatInputItemMapper(SupportModule.provideTimeslotProvider(support.timeFormatter)),
            SupportModule.provideAutoGeneratedCommentBuilder(listFormatter),
            support.createSession, support.getSession, support.deleteSession, support.sendSessionMessage,
            support.resendSessionMessage, support.observeMessages, support.textResourceProvider,
            SupportModule.provideFileResultMapper(support.fileSystem, videoDuration, durationFormatter, support.filesizeFormatter),
            support.fileSystem, ImageThumbnailCreatorImp(support.fileSystem), support.compressionManager,
            support.filesizeFormatter, support.analytics,
        )
    }

    private fun workerParameters(): WorkerParameters {
        // A single-thread executor backs both the background executor and the WorkManager task
        // executor.
        val executor = Executors.newSingleThreadExecutor()
        // The parameters carry a random id, empty input data, no tags and default runtime extras;
        // the progress and foreground updaters each return a new SettableFuture that nothing here
        // ever sets.
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                // The factory returns null for every worker name, so it creates no workers.
                override fun createWorker(context: android.content.Context, name: String, params: WorkerParameters) = null
            },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
    }
}
