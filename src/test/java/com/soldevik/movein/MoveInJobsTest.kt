/*
 * Runs move-in features end to end against the sample backend, using view models and a Compose
 * bottom sheet built from MoveInGraph. Each test builds the graph lazily inside its body, then
 * drives intents and waits for state or events. It checks what the view model shows, what the
 * local store and the backend file hold afterwards, and which analytics lines are logged. Main is
 * replaced by an unconfined test dispatcher for each test instance and reset after each test.
 */
package com.soldevik.movein

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.di.remoteconfiguration.RemoteConfigurationModule
import com.soldevik.guestapp.features.movein.analytics.MoveInEventTitle
import com.soldevik.guestapp.features.movein.analytics.MoveInInstructionsHelpAction
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.DateSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerIntent
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerUIEvent
import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.Timeslot
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpItem
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpUIEvent
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpViewModel
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.SelectHelpItem
import com.soldevik.guestapp.features.movein.help.ui.MoveInHelpBottomSheet
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.movein.arch.GetMoveOutRulesUseCaseImpl
import com.soldevik.movein.models.MoveOutRule
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * Robolectric supplies the Android app, resources and activities these tests need.
 */
@RunWith(RobolectricTestRunner::class)
class MoveInJobsTest {

    /**
     * The rule gives each test its own backend data directory, which MoveInGraph rewrites.
     */
    @get:Rule val rule = BackendRule()

    /**
     * Lazy, because JUnit creates the test instance before it applies the rule. The graph is built
     * on first use inside the test body, when the rule's backend is ready.
     */
    private val graph by lazy { MoveInGraph(rule) }
    /**
     * The sample reservation's zone. Day and hour checks convert UTC instants into it.
     */
    private val newYork = ZoneId.of("America/New_York")

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets a fresh
     * UnconfinedTestDispatcher as Main; tearDown undoes it.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theArrivalPickerOffersTheMoveInWindowAndSavesAnotherDayAndHour() {
        // Fills the local store first, because the picker reads the move-in through
        // `observeMoveIn`.
        runBlocking { graph.fetchMoveIn(Unit) }
        val viewModel = graph.dateTimeSlotPicker()
        viewModel.processIntent(DateTimeSlotPickerIntent.LoadData)
        // Waits until the time slots are built, which happens only after the move-in and time zone
        // have loaded.
        waitUntil { viewModel.currentState.timeSlotItems.isNotEmpty() }

        // The window runs from the day before MIN_DAYS (evening in New York) to MAX_DAYS, one slot a day;
        // the picker opens on the chosen day and hour.
        val days = viewModel.currentState.dateSlotItems.map { (it as DateSlotItem).startDate }
        // With MIN_DAYS = 2 and MAX_DAYS = 8, this expects days 1 through 8 after today, eight day
        // slots. The end, 23:59:59Z on day 8, is still the evening of day 8 in New York, so no
        // ninth day appears.
        assertEquals((MoveInGraph.MIN_DAYS - 1..MoveInGraph.MAX_DAYS).map { graph.today.plusDays(it) }, days.map { it.toLocalDate() })
        // The preselected start, 15:00Z on day 4, is 10:00 or 11:00 in New York depending on
        // daylight saving time.
        val chosen = ZonedDateTime.of(graph.today.plusDays(MoveInGraph.SELECTED_DAYS), LocalTime.of(15, 0), ZoneOffset.UTC).withZoneSameInstant(newYork)
        assertEquals(days.indexOfFirst { it.toLocalDate() == chosen.toLocalDate() }, viewModel.currentState.dateSlotScrollIndex.contentIfNotHandled)
        // The chosen day's slots run one per hour from midnight, so the scroll index of the chosen
        // slot equals its hour.
        assertEquals(chosen.hour, viewModel.currentState.timeSlotScrollIndex.contentIfNotHandled)
        // Day 4 lies fully inside the window, so all 24 hourly slots are offered.
        assertEquals(24, viewModel.currentState.timeSlotItems.size)

        // `days[5]` is six days after today (MIN_DAYS - 1 + 5). It is fully inside the window and
        // differs from the preselected day 4.
        viewModel.processIntent(DateTimeSlotPickerIntent.SelectDateSlot(days[5]))
        // The slot is a local time in New York, the zone of the selected day.
        viewModel.processIntent(DateTimeSlotPickerIntent.SelectTimeSlot(Timeslot(LocalTime.of(14, 0), LocalTime.of(15, 0))))
        assertEquals(
            DateTimeSlotPickerUIEvent.ShowSuccessfulFeedback,
            nextUiEvent(viewModel) { viewModel.processIntent(DateTimeSlotPickerIntent.Submit) },
        )

        // `with` keeps the zone of `days[5]`, so this is 14:00 New York time on that day.
        val saved = days[5].with(LocalTime.of(14, 0))
        // The local store now returns the new start. `isEqual` compares instants, so a zone
        // difference alone does not fail the check.
        val moveIn = runBlocking { graph.observeMoveIn.produce(Unit).first()!! }
        assertTrue(moveIn.selectedDateStart.isEqual(saved))
        // The backend stores UTC, so 14:00 in New York is written as 18:00 or 19:00Z.
        // LocalDateTime drops zero seconds when printed, so "…T19:00" is found as a prefix of
        // "…T19:00:00Z".
        assertTrue(Files.readString(rule.backend.dataDir().resolve("moveIns.json")).contains(saved.withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().toString()))
    }

    @Test
    fun moveInHelpOffersACallToTheCXAgentAndAMessage() {
        // Before LoadData the sheet only offers the message row; the call row needs the CX agent.
        val viewModel = MoveInHelpViewModel(graph.getCXAgent, graph.analytics)
        assertEquals(listOf(MoveInHelpItem.SendMessageItem), viewModel.currentState.items)

        viewModel.processIntent(LoadData)
        // After loading, the call row is placed first and the message row second.
        waitUntil { viewModel.currentState.items.size == 2 }
        val call = viewModel.currentState.items.first() as MoveInHelpItem.CallUsMoveInHelpItem
        assertEquals("+12125550122", call.phoneNumber)
        // Selecting the call row emits a navigation event that carries the agent's number.
        assertEquals(
            MoveInHelpUIEvent.NavigateToMakeCall("+12125550122"),
            nextUiEvent(viewModel) { viewModel.processIntent(SelectHelpItem(call)) },
        )
        assertEquals(
            MoveInHelpUIEvent.NavigateToSendAMessage,
            nextUiEvent(viewModel) { viewModel.processIntent(SelectHelpItem(MoveInHelpItem.SendMessageItem)) },
        )
    }

    @Test
    fun tappingAHelpRowTracksItsActionBeforeItOpens() {
        // the analytics the app logs (its settings are a debug build's, so events are also logged)
        val tracked = mutableListOf<String>()
        // Keeps only the log lines of this one event. The ", " after the title stops a longer
        // title that starts with the same words from matching.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if ("title: ${MoveInEventTitle.MOVE_IN_INSTRUCTIONS_HELP.title}," in message) tracked += message
            }
        }
        // Planted globally, so it is uprooted in `finally` even when an assertion fails. Otherwise
        // later tests would keep feeding this list.
        Timber.plant(tree)
        try {
            val calls = mutableListOf<String>()
            var messages = 0
            val viewModel = MoveInHelpViewModel(graph.getCXAgent, graph.analytics)
            // `setup()` moves the activity through create, start and resume, so setContent
            // composes right away.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                BgTheme(darkTheme = false) {
                    MoveInHelpBottomSheet(
                        onNavigateToSendAMessage = { messages++ },
                        onNavigateToMakeCall = { calls += it },
                        viewModel = viewModel,
                    )
                }
            }
            // Assumes the content view's first child is the ComposeView made by setContent, and
            // that its first child implements ViewRootForTest. Its semantics owner gives access to
            // the composed tree without a Compose test rule.
            val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
            // Walks the unmerged semantics tree level by level and returns the first clickable
            // node whose own subtree has a text equal to `text`. The shallowest clickable
            // ancestor, the row, wins over any clickable inside it. Returns null while the row is
            // not composed yet.
            fun row(text: String): SemanticsNode? = root.semanticsOwner.unmergedRootSemanticsNode.let { top ->
                generateSequence(listOf(top)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
                    .firstOrNull { node ->
                        SemanticsActions.OnClick in node.config &&
                            generateSequence(listOf(node)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
                                .any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
                    }
            }
            // Calls the row's click action directly, with no touch event. It fails with a null
            // pointer exception if the row is missing.
            fun tap(text: String) = row(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The call row appears only once the agent has loaded, so the test waits before
            // tapping.
            waitUntil { row(activity.getString(R.string.movein_help_item_call_us)) != null }

            tap(activity.getString(R.string.movein_help_item_call_us))
            waitUntil { calls.isNotEmpty() }
            assertEquals(listOf("+12125550122"), calls)
            // Exactly one help event so far, for the phone call, logged by the time the call
            // callback has run.
            assertEquals(1, tracked.size)
            assertTrue(tracked.single().contains("action=${MoveInInstructionsHelpAction.PHONE_CALL.title}"))

            tap(activity.getString(R.string.movein_help_item_send_message))
            waitUntil { messages == 1 }
            // The message tap adds the second event, which comes last.
            assertEquals(2, tracked.size)
            assertTrue(tracked.last().contains("action=${MoveInInstructionsHelpAction.MESSAGE.title}"))
        } finally {
            Timber.uproot(tree)
        }
    }

    @Test
    fun theMoveOutRulesComeFromTheRemoteSettings() {
        // On a device the manifest's FirebaseInitProvider starts Firebase; Robolectric runs no providers.
        if (FirebaseApp.getApps(graph.app).isEmpty()) FirebaseApp.initializeApp(graph.app)
        // The settings fetch starts in the background, so the rules are polled until they are
        // non-empty.
        val settings = RemoteConfigurationModule.providesRemoteConfiguration()
        waitUntil { settings.moveOutRules.isNotEmpty() }
        val getRules = GetMoveOutRulesUseCaseImpl(graph.dispatchers, settings, graph.account.logger)
        // The sample settings hold exactly one move-out rule with these values.
        assertEquals(listOf(MoveOutRule(0, null, 48, 24)), runBlocking { getRules(Unit).getOrThrow() })
    }
}
