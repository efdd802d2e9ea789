package com.soldevik.inbox.movein.feedback

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.di.inbox.InboxListModule
import com.soldevik.inbox.arch.FetchInboxItemUseCase
import com.soldevik.inbox.arch.FetchInboxItemUseCaseImpl
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker
import com.soldevik.inbox.movein.feedback.arch.FetchMoveInFeedbackUseCase
import com.soldevik.inbox.movein.feedback.arch.FetchMoveInFeedbackUseCaseImpl
import com.soldevik.inbox.movein.feedback.arch.ObserveMoveInFeedbackUseCaseImpl
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCase
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCaseImpl
import com.soldevik.inbox.movein.feedback.arch.SubmitMoveInFeedbackUseCaseImpl
import com.soldevik.inbox.movein.feedback.arch.local.MoveInFeedbackLocalRepoImpl
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackRemoteRepoImpl
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackService
import com.soldevik.inbox.movein.feedback.arch.worker.MoveInFeedbackSubmitWorker
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentIntent
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentUIEvent
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentViewModel
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackMapper
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStatus
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagClassifierImpl
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagType
import com.soldevik.inbox.movein.feedback.models.PendingRating
import com.soldevik.inbox.movein.feedback.notifications.MoveInFeedbackPushNotificationManager
import com.soldevik.inbox.movein.feedback.prompt.arch.viewmodel.MoveInFeedbackPromptViewModel
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackIntent
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackState.ScreenType
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackUIEvent
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackViewModel
import com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel.FeedbackSubmittedIntent
import com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel.FeedbackSubmittedUIEvent
import com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel.FeedbackSubmittedViewModel
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptIntent
import com.soldevik.inbox.prompt.arch.viewmodel.InboxPromptUIEvent
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.promotion.models.PromoteOptionMapper
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCaseImpl
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepoImpl
import com.soldevik.stub.backend.Backend
import com.soldevik.synchronization.BackOffCriteria
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.synchronization.NetworkTypeCriteria
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Duration

/** Move-in feedback (inbox item 3): prompt, rating, comment, submitted, then the submit worker. */
@RunWith(RobolectricTestRunner::class)
class MoveInFeedbackJobsTest {

    @get:Rule val rule = BackendRule()

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val account get() = rule.graph
    private val dispatchers get() = account.dispatchers
    private val inboxItems by lazy { InboxListModule.providesInboxItemsLocalRepo(account.database) }
    private val local by lazy { MoveInFeedbackLocalRepoImpl(account.database) }
    private val mapper = MoveInFeedbackMapper(PromoteOptionMapper())
    private val analytics by lazy { MoveInFeedbackAnalyticsTracker(account.analyticsTracker) }
    private val observe by lazy { ObserveMoveInFeedbackUseCaseImpl(dispatchers, local, mapper) }
    private val posted = mutableListOf<Map<String, Any>>()
    private val schedule by lazy {
        ScheduleMoveInFeedbackSubmissionUseCaseImpl(dispatchers, local, object : BackgroundScheduler {
            override fun <T : ListenableWorker> post(
                task: KClass<T>, params: Map<String, Any>, shouldSetUpServices: Boolean, initialDelay: Duration,
                networkTypeCriteria: NetworkTypeCriteria, additionalTags: List<String>,
                backOffCriteria: BackOffCriteria, expedited: Boolean,
            ) {
                assertEquals(MoveInFeedbackSubmitWorker::class, task)
                posted += params
            }
        }, inboxItems)
    }
    private val failureNotices = mutableListOf<Int>()

    private fun signedInWithItem3() = runBlocking {
        rule.signIn()
        account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
        account.selectReservation(SelectReservationUseCase.Params("res-1001"))
        FetchInboxItemUseCaseImpl(
            dispatchers, account.getReservation,
            InboxListModule.providesInboxItemsRemoteRepo(account.authenticatedRetrofit), inboxItems, InboxItemMapper(),
        )(FetchInboxItemUseCase.Params("3"))
    }

    private fun remote() = MoveInFeedbackRemoteRepoImpl(account.authenticatedRetrofit.create(MoveInFeedbackService::class.java))

    private fun rating() = MoveInFeedbackViewModel(
        FetchMoveInFeedbackUseCaseImpl(dispatchers, remote(), local, mapper, inboxItems),
        observe, schedule, MoveInFeedbackTagClassifierImpl(), analytics,
    )

    private fun worker(input: Map<String, Any>): MoveInFeedbackSubmitWorker {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putAll(input).build(), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                override fun createWorker(context: android.content.Context, name: String, params: WorkerParameters) = null
            },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        val notices = object : MoveInFeedbackPushNotificationManager {
            override fun showFailedMoveInFeedbackNotification(itemId: Int) {
                failureNotices += itemId
            }
        }
        val submit = SubmitMoveInFeedbackUseCaseImpl(dispatchers, remote(), local, inboxItems, notices)
        return MoveInFeedbackSubmitWorker(account.app, params, dispatchers, submit)
    }

    /** Rates [score] from the rating screen, picking [tag] if given, and returns the comment screen's input. */
    private fun rate(score: Int, tag: MoveInFeedbackTagType? = null): PendingRating {
        val viewModel = rating()
        viewModel.processIntent(MoveInFeedbackIntent.LoadData(3, score))
        waitUntil { viewModel.currentState.screenType == ScreenType.RATING }
        tag?.let { viewModel.processIntent(MoveInFeedbackIntent.ToggleTagSelection(it)) }
        val event = nextUiEvent(viewModel) { viewModel.processIntent(MoveInFeedbackIntent.ContinueToComment) }
        return (event as MoveInFeedbackUIEvent.NavigateToCommentScreen).pendingRating
    }

    private fun backendRecord(itemId: Int): JSONObject {
        val records = JSONArray(Files.readString(rule.backend.dataDir().resolve("rating.json")))
        return (0 until records.length()).map { records.getJSONObject(it) }.first { it.getInt("itemId") == itemId }
    }

    @Test
    fun aGuestRatesTheMoveInPicksATagCommentsAndTheWorkerSendsIt() {
        signedInWithItem3()
        val prompt = MoveInFeedbackPromptViewModel(
            HideStickyComponentUseCaseImpl(dispatchers, StickyComponentsLocalRepoImpl(account.database.stickyComponentDao())),
            analytics,
        )
        prompt.processIntent(InboxPromptIntent.LoadData(3))
        val picked = nextUiEvent(prompt) { prompt.processIntent(InboxPromptIntent.SelectRating(2)) }
        assertEquals(InboxPromptUIEvent.NavigateToRatingScreen(2), picked)

        val viewModel = rating()
        viewModel.processIntent(MoveInFeedbackIntent.LoadData(3, 2))
        waitUntil { viewModel.currentState.screenType == ScreenType.RATING }
        // Score 2 offers the tags of the item that list 2, in their order.
        assertEquals(
            listOf(MoveInFeedbackTagType.CLEANING_ISSUES, MoveInFeedbackTagType.WRONG_OR_MISSING_INSTRUCTIONS),
            viewModel.currentState.moveInFeedbackTags.map { it.tagType },
        )
        viewModel.processIntent(MoveInFeedbackIntent.ToggleTagSelection(MoveInFeedbackTagType.CLEANING_ISSUES))
        val toComment = nextUiEvent(viewModel) { viewModel.processIntent(MoveInFeedbackIntent.ContinueToComment) }
        val pending = (toComment as MoveInFeedbackUIEvent.NavigateToCommentScreen).pendingRating
        assertEquals(PendingRating(3, 2, listOf("cleaning_issues"), areCommentsRequired = true), pending)

        val comment = FeedbackCommentViewModel(schedule, analytics)
        comment.processIntent(FeedbackCommentIntent.LoadData(pending))
        assertFalse(comment.currentState.isSubmitEnabled)
        comment.processIntent(FeedbackCommentIntent.ChangeComment("The key box was empty"))
        assertTrue(comment.currentState.isSubmitEnabled)
        val done = nextUiEvent(comment) { comment.processIntent(FeedbackCommentIntent.SubmitFeedback) }
        assertEquals(FeedbackCommentUIEvent.NavigateToSuccessScreen(3), done)
        assertEquals(InboxActionStatus.EXECUTED, runBlocking { inboxItems.getByItemId(3) }!!.actionStatus)

        val result = runBlocking { worker(posted.single()).doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        val sent = backendRecord(3)
        assertEquals(2, sent.getInt("score"))
        assertEquals("The key box was empty", sent.getString("comments"))
        assertEquals("cleaning_issues", sent.getJSONArray("selectedTags").getString(0))
        assertEquals("provided", sent.getString("status"))
    }

    @Test
    fun aHighScoreNeedsNoCommentAndOffersThePromotion() {
        signedInWithItem3()
        val pending = rate(5, MoveInFeedbackTagType.AMAZING_APARTMENT)
        assertFalse(pending.areCommentsRequired)

        val comment = FeedbackCommentViewModel(schedule, analytics)
        comment.processIntent(FeedbackCommentIntent.LoadData(pending))
        assertTrue(comment.currentState.isSubmitEnabled)
        nextUiEvent(comment) { comment.processIntent(FeedbackCommentIntent.SubmitFeedback) }

        val submitted = FeedbackSubmittedViewModel(observe, analytics)
        val offer = nextUiEvent(submitted) { submitted.processIntent(FeedbackSubmittedIntent.LoadData(3)) }
        assertEquals(FeedbackSubmittedUIEvent.RequestPromotion(3), offer)
    }

    @Test
    fun aFailedSendIsNotRetriedByTheWorkerButMarkedFailedAndCanBeSubmittedAgain() {
        signedInWithItem3()
        runBlocking {
            FetchMoveInFeedbackUseCaseImpl(dispatchers, remote(), local, mapper, inboxItems)(FetchMoveInFeedbackUseCase.Params(3))
            schedule(ScheduleMoveInFeedbackSubmissionUseCase.Params(3, 2, "Dirty floors", listOf("cleaning_issues")))
        }
        // The backend goes away: the app still points at the stopped one.
        rule.backend.stop()
        rule.backend = Backend.start()

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker(posted.single()).doWork() })
        assertEquals(MoveInFeedbackStatus.FAILED.value, runBlocking { local.findByItemId(3) }!!.status)
        assertEquals(InboxActionStatus.FAILED, runBlocking { inboxItems.getByItemId(3) }!!.actionStatus)
        assertEquals(listOf(3), failureNotices)
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker(emptyMap()).doWork() })

        val viewModel = rating()
        viewModel.processIntent(MoveInFeedbackIntent.LoadData(3))
        waitUntil { viewModel.currentState.screenType == ScreenType.FAILED_TO_SUBMIT }
        assertEquals("Dirty floors", viewModel.currentState.comment)
        val again = nextUiEvent(viewModel) { viewModel.processIntent(MoveInFeedbackIntent.SubmitAgain) }
        assertEquals(MoveInFeedbackUIEvent.NavigateToSuccessScreen(3), again)
        assertEquals(2, posted.size)
    }
}
