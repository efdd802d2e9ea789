/*
 * Drives the cleaning-feedback view model for inbox item 8 against the stubbed backend. loaded
 * signs in, selects the sample reservation, fetches item 8 into the shared repo, builds
 * FeedbackViewModel from FeedbackModule's providers, and waits for both the rows and the first
 * validation result. The tests then select and unselect options and sub-options, reading the rows
 * as compact strings and the errors after each step. They check what Submit writes to the
 * backend's feedback.json and to the item's action status. The last test only inflates the
 * screen's layout and taps the adapter's two row types.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.di.inbox.FeedbackModule
import com.soldevik.guestapp.di.inbox.InboxListModule
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.FeedbackAdapter
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.OptionFeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.SubOptionFeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel.FeedbackIntent
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel.FeedbackUIEvent
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel.FeedbackViewModel
import com.soldevik.guestapp.features.home.inbox.items.feedback.models.FeedbackMapper
import com.soldevik.guestapp.features.home.inbox.items.feedback.validator.FeedbackValidator
import com.soldevik.guestapp.features.home.inbox.items.feedback.validator.ValidationError
import com.soldevik.inbox.R
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.arch.FetchInboxItemUseCase
import com.soldevik.inbox.arch.FetchInboxItemUseCaseImpl
import com.soldevik.inbox.arch.GetInboxItemUseCaseImpl
import com.soldevik.inbox.databinding.FragmentFeedbackBinding
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.stub.backend.Backend
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cleaning feedback with options (inbox item 8), through the classes FeedbackModule builds. */
@RunWith(RobolectricTestRunner::class)
class CleaningFeedbackJobsTest {

    /**
     * Provides the stubbed backend, the account graph and signIn.
     */
    @get:Rule val rule = BackendRule()

    /**
     * An unconfined Main runs each intent's work before processIntent returns, which is why most
     * checks below read state without waiting.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * A getter, so it always reads the rule's current graph.
     */
    private val account get() = rule.graph
    /**
     * One repo is shared by the item fetch, GetInboxItemUseCaseImpl and the post use case, so a
     * successful post's status change is visible to itemStatus.
     */
    private val inboxItems by lazy { InboxListModule.providesInboxItemsLocalRepo(account.database) }

    /** The screen's view model with item 8 loaded, signed in as the sample guest. */
    private fun loaded(): FeedbackViewModel {
        val dispatchers = account.dispatchers
        // The order matters: the user signs in before reservations are fetched, and res-1001 is
        // selected before item 8 is fetched, since the fetch is given getReservation.
        runBlocking {
            rule.signIn()
            account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            account.selectReservation(SelectReservationUseCase.Params("res-1001"))
            FetchInboxItemUseCaseImpl(
                dispatchers, account.getReservation,
                InboxListModule.providesInboxItemsRemoteRepo(account.authenticatedRetrofit), inboxItems, InboxItemMapper(),
            )(FetchInboxItemUseCase.Params("8"))
        }
        // The get and post use cases share one remote and one local feedback repo, so Submit posts
        // to the same backend the options were loaded from.
        val remote = FeedbackModule.provideFeedbackRemoteRepo(account.authenticatedRetrofit)
        val local = FeedbackModule.provideFeedbackLocalRepo(account.database)
        val viewModel = FeedbackViewModel(
            GetInboxItemUseCaseImpl(dispatchers, InboxItemMapper(), inboxItems),
            FeedbackModule.provideGetFeedbackUseCase(dispatchers, remote, local, FeedbackMapper()),
            FeedbackModule.providePostFeedbackUseCase(dispatchers, remote, local, inboxItems, FeedbackMapper(), InboxItemMapper()),
            FeedbackValidator(),
            FeedbackModule.provideFeedbackItemMapper(),
            FeedbackModule.provideFeedbackItemSelectionManager(),
            InboxAnalyticsTracker(account.analyticsTracker),
        )
        viewModel.processIntent(FeedbackIntent.LoadData(8))
        // the load ends by validating item 8's empty feedback, after its rows show
        waitUntil { viewModel.currentState.feedbackItems.isNotEmpty() && viewModel.currentState.validationErrors.isNotEmpty() }
        // Returns with MISSING_OPTION already reported, the starting point every test checks from.
        return viewModel
    }

    /** The rows shown: sub-options indented, a selected row marked with "+". */
    private fun FeedbackViewModel.rows() = currentState.feedbackItems.map {
        when (it) {
            is OptionFeedbackItem -> it.id + if (it.isSelected) "+" else ""
            is SubOptionFeedbackItem -> " " + it.id + if (it.isSelected) "+" else ""
            else -> error("unexpected row $it")
        }
    }

    /**
     * Read from current state, so it reflects the last processed intent.
     */
    private fun FeedbackViewModel.errors() = currentState.validationErrors

    /**
     * The !! fails the test if item 8 is missing from the repo.
     */
    private fun itemStatus() = runBlocking { inboxItems.getByItemId(8) }!!.actionStatus

    @Test
    fun aGuestPicksAnOptionWritesTheMandatoryCommentAndSendsTheFeedback() {
        val viewModel = loaded()
        assertEquals(R.string.inbox_item_cleaning_feedback, viewModel.currentState.titleId)
        // With nothing selected, only the two top-level options show.
        assertEquals(listOf("missed_spots", "late_arrival"), viewModel.rows())
        assertEquals(listOf(ValidationError.MISSING_OPTION), viewModel.errors())

        viewModel.processIntent(FeedbackIntent.SelectOption("late_arrival"))
        // Choosing late_arrival clears MISSING_OPTION but requires a comment for that option.
        assertEquals(listOf(ValidationError.MANDATORY_COMMENTS), viewModel.errors())
        viewModel.processIntent(FeedbackIntent.TypeComments("The cleaner came at noon"))
        assertEquals(emptyList<ValidationError>(), viewModel.errors())

        // nextUiEvent returns the event that Submit raises.
        assertEquals(FeedbackUIEvent.PostSuccess, nextUiEvent(viewModel) { viewModel.processIntent(FeedbackIntent.Submit) })
        // The backend writes each posted feedback into feedback.json; the first entry is this
        // post.
        val sent = JSONArray(Files.readString(rule.backend.dataDir().resolve("feedback.json"))).getJSONObject(0)
        assertEquals("late_arrival", sent.getJSONArray("selectedOptions").getString(0))
        assertEquals("The cleaner came at noon", sent.getString("comments"))
        // A successful post marks the stored item EXECUTED.
        assertEquals(InboxActionStatus.EXECUTED, itemStatus())
    }

    @Test
    fun subOptionsShowUnderTheChosenOptionAndAFailedSendKeepsTheItemOpen() {
        val viewModel = loaded()
        viewModel.processIntent(FeedbackIntent.SelectOption("missed_spots"))
        // Sub-options are listed directly under their selected option.
        assertEquals(listOf("missed_spots+", " kitchen", " bathroom", "late_arrival"), viewModel.rows())
        // The selected option has sub-options, so at least one of them must be chosen.
        assertEquals(listOf(ValidationError.MISSING_SUBOPTION), viewModel.errors())
        // This option takes several sub-options.
        viewModel.processIntent(FeedbackIntent.SelectOption("kitchen"))
        viewModel.processIntent(FeedbackIntent.SelectOption("bathroom"))
        // Both sub-options stay selected together.
        assertEquals(listOf("missed_spots+", " kitchen+", " bathroom+", "late_arrival"), viewModel.rows())
        assertEquals(emptyList<ValidationError>(), viewModel.errors())
        // Another option replaces the first and its sub-options.
        viewModel.processIntent(FeedbackIntent.SelectOption("late_arrival"))
        // Selecting a different option unselects the first and hides its sub-options.
        assertEquals(listOf("missed_spots", "late_arrival+"), viewModel.rows())
        viewModel.processIntent(FeedbackIntent.UnselectOption("late_arrival"))
        // Unselecting the only selected option brings MISSING_OPTION back.
        assertEquals(listOf(ValidationError.MISSING_OPTION), viewModel.errors())

        viewModel.processIntent(FeedbackIntent.SelectOption("missed_spots"))
        viewModel.processIntent(FeedbackIntent.SelectOption("kitchen"))
        // The backend goes away: the app still points at the stopped one.
        rule.backend.stop()
        rule.backend = Backend.start()
        // A failed post raises PostFailure and leaves isSubmitted false and the item PENDING.
        assertEquals(FeedbackUIEvent.PostFailure, nextUiEvent(viewModel) { viewModel.processIntent(FeedbackIntent.Submit) })
        assertFalse(viewModel.currentState.isSubmitted)
        assertEquals(InboxActionStatus.PENDING, itemStatus())
    }

    @Test
    fun aSubOptionWithoutCommentsIsValidBesideOneThatNeedsThem() {
        // The regex allows any whitespace between the id and commentsType. If it matched nothing,
        // the file would stay unchanged and the last assertion would fail.
        val data = rule.backend.dataDir().resolve("feedback.json")
        Files.writeString(data, Files.readString(data)
            .replace(Regex(""""id": "bathroom",\s*"commentsType": "disabled""""), """"id": "bathroom", "commentsType": "mandatory""""))
        val viewModel = loaded()
        viewModel.processIntent(FeedbackIntent.SelectOption("missed_spots"))
        viewModel.processIntent(FeedbackIntent.SelectOption("kitchen"))
        // kitchen's comments are disabled, so selecting it alone leaves no error.
        assertEquals(emptyList<ValidationError>(), viewModel.errors())
        viewModel.processIntent(FeedbackIntent.SelectOption("bathroom"))
        // bathroom now needs a comment, so selecting it alongside kitchen requires one.
        assertEquals(listOf(ValidationError.MANDATORY_COMMENTS), viewModel.errors())
    }

    @Test
    fun theScreenInflatesAndTappingARowTogglesItsOptionOrSubOption() {
        // The layout is inflated inside a MaterialComponents DayNight theme.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar,
        )
        // Only checks that the screen's binding inflates without throwing.
        FragmentFeedbackBinding.inflate(LayoutInflater.from(context))
        val taps = mutableListOf<String>()
        // The first callback receives selections and the second unselections, each recorded with
        // the row id.
        val adapter = FeedbackAdapter({ taps += "select $it" }, { taps += "unselect $it" })
        val parent = FrameLayout(context)
        // An unselected option row calls the select callback when tapped.
        adapter.onCreateViewHolder(parent, FeedbackItem.OPTION_ITEM_TYPE).apply {
            bind(OptionFeedbackItem("late_arrival", "Late arrival", isSelected = false, isEditable = true))
            itemView.performClick()
        }
        // A selected sub-option row calls the unselect callback when tapped, so the expected list
        // is "select late_arrival" and then "unselect kitchen".
        adapter.onCreateViewHolder(parent, FeedbackItem.SUB_OPTION_ITEM_TYPE).apply {
            bind(SubOptionFeedbackItem("kitchen", "Kitchen", isSelected = true, isEditable = true))
            itemView.performClick()
        }
        assertEquals(listOf("select late_arrival", "unselect kitchen"), taps)
    }
}
