package com.soldevik.movein

import com.google.firebase.FirebaseApp
import com.soldevik.guestapp.di.remoteconfiguration.RemoteConfigurationModule
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.DateSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerIntent
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerUIEvent
import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.Timeslot
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpItem
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpUIEvent
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpViewModel
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.SelectHelpItem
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
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class MoveInJobsTest {

    @get:Rule val rule = BackendRule()

    private val graph by lazy { MoveInGraph(rule) }
    private val newYork = ZoneId.of("America/New_York")

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theArrivalPickerOffersTheMoveInWindowAndSavesAnotherDayAndHour() {
        runBlocking { graph.fetchMoveIn(Unit) }
        val viewModel = graph.dateTimeSlotPicker()
        viewModel.processIntent(DateTimeSlotPickerIntent.LoadData)
        waitUntil { viewModel.currentState.timeSlotItems.isNotEmpty() }

        // The window runs from the day before MIN_DAYS (evening in New York) to MAX_DAYS, one slot a day;
        // the picker opens on the chosen day and hour.
        val days = viewModel.currentState.dateSlotItems.map { (it as DateSlotItem).startDate }
        assertEquals((MoveInGraph.MIN_DAYS - 1..MoveInGraph.MAX_DAYS).map { graph.today.plusDays(it) }, days.map { it.toLocalDate() })
        val chosen = ZonedDateTime.of(graph.today.plusDays(MoveInGraph.SELECTED_DAYS), LocalTime.of(15, 0), ZoneOffset.UTC).withZoneSameInstant(newYork)
        assertEquals(days.indexOfFirst { it.toLocalDate() == chosen.toLocalDate() }, viewModel.currentState.dateSlotScrollIndex.contentIfNotHandled)
        assertEquals(chosen.hour, viewModel.currentState.timeSlotScrollIndex.contentIfNotHandled)
        assertEquals(24, viewModel.currentState.timeSlotItems.size)

        viewModel.processIntent(DateTimeSlotPickerIntent.SelectDateSlot(days[5]))
        viewModel.processIntent(DateTimeSlotPickerIntent.SelectTimeSlot(Timeslot(LocalTime.of(14, 0), LocalTime.of(15, 0))))
        assertEquals(
            DateTimeSlotPickerUIEvent.ShowSuccessfulFeedback,
            nextUiEvent(viewModel) { viewModel.processIntent(DateTimeSlotPickerIntent.Submit) },
        )

        val saved = days[5].with(LocalTime.of(14, 0))
        val moveIn = runBlocking { graph.observeMoveIn.produce(Unit).first()!! }
        assertTrue(moveIn.selectedDateStart.isEqual(saved))
        assertTrue(Files.readString(rule.backend.dataDir().resolve("moveIns.json")).contains(saved.withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().toString()))
    }

    @Test
    fun moveInHelpOffersACallToTheCXAgentAndAMessage() {
        val viewModel = MoveInHelpViewModel(graph.getCXAgent, graph.analytics)
        assertEquals(listOf(MoveInHelpItem.SendMessageItem), viewModel.currentState.items)

        viewModel.processIntent(LoadData)
        waitUntil { viewModel.currentState.items.size == 2 }
        val call = viewModel.currentState.items.first() as MoveInHelpItem.CallUsMoveInHelpItem
        assertEquals("+12125550122", call.phoneNumber)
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
    fun theMoveOutRulesComeFromTheRemoteSettings() {
        // On a device the manifest's FirebaseInitProvider starts Firebase; Robolectric runs no providers.
        if (FirebaseApp.getApps(graph.app).isEmpty()) FirebaseApp.initializeApp(graph.app)
        val settings = RemoteConfigurationModule.providesRemoteConfiguration()
        waitUntil { settings.moveOutRules.isNotEmpty() }
        val getRules = GetMoveOutRulesUseCaseImpl(graph.dispatchers, settings, graph.account.logger)
        assertEquals(listOf(MoveOutRule(0, null, 48, 24)), runBlocking { getRules(Unit).getOrThrow() })
    }
}
