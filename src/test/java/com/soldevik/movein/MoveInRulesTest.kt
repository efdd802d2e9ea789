/*
 * Checks the move-in date rules: how hours become slots, which days and hours the picker offers
 * around now and the window's end, how the backend refuses a date, the notice for a move-in that
 * cannot change, and how the CX agent's hours are stored. Most tests build their own MoveInGraph
 * in the test body. Some edit the sample data first or move the window, and that must happen
 * before the graph signs in and reads the data.
 */
package com.soldevik.movein

import com.soldevik.cxagent.models.WorkingHours
import com.soldevik.enums.CheckInState
import com.soldevik.guestapp.database.cxagent.WorkingHoursTuple
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.DateSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.TimeSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.timeslotgenerator.TimeSlotGenerator
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerIntent
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerViewModel
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.ErrorNoticeState
import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.Timeslot
import com.soldevik.login.BackendRule
import com.soldevik.login.waitUntil
import com.soldevik.movein.arch.SubmitMoveInDateUseCase
import com.soldevik.movein.models.SubmitMoveInDateError
import com.soldevik.textresource.asString
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class MoveInRulesTest {

    @get:Rule val rule = BackendRule()

    /**
     * The sample reservation's zone. Expected days and hours are computed in it.
     */
    private val newYork = ZoneId.of("America/New_York")

    /**
     * A fresh unconfined Main dispatcher for each test instance, reset in tearDown.
     */
    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The start of each day slot, in the order the picker lists them.
     */
    private fun DateTimeSlotPickerViewModel.days() = currentState.dateSlotItems.map { (it as DateSlotItem).startDate }
    /**
     * The start hour of each time slot currently shown for the selected day.
     */
    private fun DateTimeSlotPickerViewModel.hours() = currentState.timeSlotItems.map { (it as TimeSlotItem).timeslot.start.hour }

    /** Rewrites the sample data before the backend first reads it. */
    private fun editData(file: String, edit: (String) -> String) {
        // Edits whatever file the backend's data directory holds. MoveInGraph later applies its
        // own date replacements on top of these edits.
        val path = rule.backend.dataDir().resolve(file)
        Files.writeString(path, edit(Files.readString(path)))
    }

    @Test
    fun timeSlotsAreWholeHoursAndTheLastOfTheDayEndsAtMidnight() {
        val generator = TimeSlotGenerator()
        // 10:30 in New York, so the slots can be checked away from whole hours.
        val halfPastTen = ZonedDateTime.of(2026, 12, 20, 10, 30, 0, 0, newYork)

        assertEquals(Timeslot(LocalTime.of(10, 0), LocalTime.of(11, 0)), generator.generateTimeslot(halfPastTen))
        // `withHour(23)` keeps the 30 minutes, giving 23:30. Its slot ends at LocalTime.MAX
        // (23:59:59.999999999), so it does not wrap to midnight.
        assertEquals(Timeslot(LocalTime.of(23, 0), LocalTime.MAX), generator.generateTimeslot(halfPastTen.withHour(23)))
        // Both ends count: 10:30 to 13:30 gives the slots of 10, 11, 12 and 13.
        assertEquals(listOf(10, 11, 12, 13), generator.generateTimeslotWithRange(halfPastTen, halfPastTen.withHour(13)).map { it.start.hour })
    }

    @Test
    fun onceTheWindowHasBegunTheDaysStartTodayFromTheCurrentHourAndTheLastDayEndsAtTheMaximum() {
        // minDays = -1 opens the window at 00:00Z yesterday, so it began before now.
        val graph = MoveInGraph(rule, minDays = -1)
        runBlocking { graph.fetchMoveIn(Unit) }
        val viewModel = graph.dateTimeSlotPicker()
        viewModel.processIntent(DateTimeSlotPickerIntent.LoadData)
        waitUntil { viewModel.currentState.timeSlotItems.isNotEmpty() }

        val now = ZonedDateTime.now(newYork)
        // The window's end, 23:59:59Z on the last day, converted to New York time.
        val max = ZonedDateTime.of(graph.today.plusDays(MoveInGraph.MAX_DAYS), LocalTime.of(23, 59, 59), ZoneOffset.UTC).withZoneSameInstant(newYork)
        val days = viewModel.days()
        // The first day offered is today in New York, not the window's start in the past.
        assertEquals(now.toLocalDate(), days.first().toLocalDate())
        assertEquals(max.toLocalDate(), days.last().toLocalDate())

        viewModel.processIntent(DateTimeSlotPickerIntent.SelectDateSlot(days.first()))
        // Waits for the hours to switch to today's. If the hour is already 0, the first hour stays
        // 0 and the wait must not hang.
        waitUntil { viewModel.hours().first() != 0 || now.hour == 0 }
        // Today runs from the current hour to 23. At 14:xx that gives ten slots, 14 through 23.
        assertEquals((now.hour..23).toList(), viewModel.hours())
        viewModel.processIntent(DateTimeSlotPickerIntent.SelectDateSlot(days.last()))
        waitUntil { viewModel.hours().first() == 0 }
        // The last day stops at the window's end hour, 18 or 19 in New York, so it offers 19 or 20
        // slots.
        assertEquals((0..max.hour).toList(), viewModel.hours())
    }

    @Test
    fun aDateOutsideTheWindowIsRefusedAndTheMoveInStaysEditable() {
        val graph = MoveInGraph(rule)
        runBlocking { graph.fetchMoveIn(Unit) }
        // Noon UTC today lies two days before the default window opens.
        val tooEarly = ZonedDateTime.of(graph.today, LocalTime.NOON, ZoneOffset.UTC)

        // A failure from the use case is returned here instead of thrown. The cast fails the test
        // if nothing was thrown or another type was.
        val error = runBlocking {
            runCatching { graph.submitMoveInDate(SubmitMoveInDateUseCase.SubmitMoveInDateParams(tooEarly)) }.exceptionOrNull()
        } as SubmitMoveInDateUseCase.SubmitMoveInDateException
        assertEquals(SubmitMoveInDateError.INVALID_CHECK_IN_ENTRY_DATE, error.submitMoveInDateError)
        // After the refusal the stored move-in is still in the SPECIFIED state.
        assertEquals(CheckInState.SPECIFIED, runBlocking { graph.observeMoveIn.produce(Unit).first()!!.state })
    }

    @Test
    fun aMoveInThatCanNoLongerChangeShowsTheReasonAndNoRetry() {
        // Replaces every quoted "specified" value in the file, before the graph loads it.
        editData("moveIns.json") { it.replace("\"specified\"", "\"view_only\"") }
        val graph = MoveInGraph(rule)
        runBlocking { graph.fetchMoveIn(Unit) }
        val viewModel = graph.dateTimeSlotPicker()
        viewModel.processIntent(DateTimeSlotPickerIntent.LoadData)
        waitUntil { viewModel.currentState.timeSlotItems.isNotEmpty() }

        // Submits the preselected slot as it is; the backend turns it down because the move-in is
        // view only.
        viewModel.processIntent(DateTimeSlotPickerIntent.Submit)
        // Waits for the final state: the notice is shown and the loader has gone.
        waitUntil { viewModel.currentState.errorNoticeState is ErrorNoticeState.Visible && !viewModel.currentState.shouldShowLoader }
        val notice = viewModel.currentState.errorNoticeState as ErrorNoticeState.Visible
        // The notice text is resolved against the app's resources, so it is the shown string.
        assertEquals("Your arrival time cannot be changed any more. Please call us.", notice.text.asString(graph.app))
        // No retry is offered for this refusal.
        assertFalse(notice.shouldRetryBeEnabled)
    }

    @Test
    fun theCXAgentsWorkingHoursAreStoredAndReadBackAsSent() {
        val graph = MoveInGraph(rule)
        // Loads the agent for the selected reservation; `getOrThrow` fails the test on any error.
        val agent = runBlocking { graph.getCXAgent(Unit).getOrThrow() }

        assertEquals(WorkingHours("09:00", "18:00"), agent.workingHours)
        // The local repo keeps the same hours for "res-1001", stored as a tuple.
        assertEquals(WorkingHoursTuple("09:00", "18:00"), runBlocking { graph.cxAgentLocalRepo.getCXAgent("res-1001")!!.workingHours })
    }
}
