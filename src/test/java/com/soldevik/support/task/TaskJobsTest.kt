/*
 * Drives each task screen's view model, from the task sheet and list through managing,
 * rescheduling and cancelling. Each test checks the screen's state and the one-off navigation
 * event it emits. For the reschedule and cancel actions it also checks what was written locally
 * and on the backend. The graph, the backend rule and the unconfined Main dispatcher are set up as
 * in the cleaning tests, with support and account as shortcuts into that graph. Tests that need
 * stored tasks call fetchCases first, while the reschedule test opens a ticket and inserts its own
 * chat and task.
 */
package com.soldevik.support.task

import com.soldevik.guestapp.database.task.TaskEntity
import com.soldevik.guestapp.di.support.SupportModule
import com.soldevik.guestapp.di.task.TaskModule
import com.soldevik.login.BackendRule
import com.soldevik.support.cases.arch.FetchSupportCasesUseCase
import com.soldevik.support.cleaning.CleaningGraph
import com.soldevik.support.task.cancel.arch.viewmodel.CancelTask as ConfirmCancel
import com.soldevik.support.task.cancel.arch.viewmodel.CancelTaskViewModel
import com.soldevik.support.task.cancel.arch.viewmodel.CloseScreenUpToTaskSheet
import com.soldevik.support.task.manage.arch.viewmodel.CancelTask
import com.soldevik.support.task.manage.arch.viewmodel.ManageTaskViewModel
import com.soldevik.support.task.manage.arch.viewmodel.NavigateToCancelTask
import com.soldevik.support.task.manage.arch.viewmodel.NavigateToRescheduleTask
import com.soldevik.support.task.manage.arch.viewmodel.RescheduleTask
import com.soldevik.support.task.manage.ui.items.ManageTaskItem
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.models.TaskStatus
import com.soldevik.support.task.reschedule.arch.viewmodel.ClickDay
import com.soldevik.support.task.reschedule.arch.viewmodel.ClickReschedule
import com.soldevik.support.task.reschedule.arch.viewmodel.ClickTimeslot
import com.soldevik.support.task.reschedule.arch.viewmodel.NavigateBackToTaskSheet
import com.soldevik.support.task.reschedule.arch.viewmodel.RescheduleTaskViewModel
import com.soldevik.support.task.sheet.arch.viewmodel.ClickManageRequest
import com.soldevik.support.task.sheet.arch.viewmodel.NavigateToManageTask
import com.soldevik.support.task.sheet.arch.viewmodel.TaskSheetViewModel
import com.soldevik.support.task.sheet.ui.items.TaskSheetItem
import com.soldevik.support.task.tasklist.arch.viewmodel.ClickTask
import com.soldevik.support.task.tasklist.arch.viewmodel.NavigateToTaskSheet
import com.soldevik.support.task.tasklist.arch.viewmodel.TaskListViewModel
import com.soldevik.support.task.tasklist.ui.items.TaskBox
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime
import com.soldevik.support.task.cancel.arch.viewmodel.LoadData as CancelLoadData
import com.soldevik.support.task.manage.arch.viewmodel.LoadData as ManageLoadData
import com.soldevik.support.task.reschedule.arch.viewmodel.LoadData as RescheduleLoadData
import com.soldevik.support.task.sheet.arch.viewmodel.LoadData as SheetLoadData
import com.soldevik.support.task.tasklist.arch.viewmodel.LoadData as ListLoadData

/** The task jobs of a support case, through the classes TaskModule and SupportModule build, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {

    @get:Rule val rule = BackendRule()

    /**
     * Lazy, so the graph is built inside the test method after JUnit has applied the rule.
     */
    private val cleaning by lazy { CleaningGraph(rule) }
    /**
     * A getter rather than a stored value, so creating the test instance does not force the lazy
     * graph.
     */
    private val support get() = cleaning.support
    private val account get() = cleaning.account

    init {
        // With an unconfined Main dispatcher, view-model work starts during processIntent, which
        // lets the manage and reschedule tests read state.value straight away.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun fetchCases() = runBlocking {
        // Stores reservation res-1001's support cases, whose task-801 in case-701 the sheet, list
        // and cancel tests then observe.
        support.fetchCases(FetchSupportCasesUseCase.Params.ByReservationId("res-1001"))
    }

    /** Waits until [viewModel] emits [expected] as a one-off event. */
    private fun <E : Any> event(viewModel: BaseViewModel<*, *, E>, expected: E) {
        // contentIfNotHandled hands out each event once, so mapNotNull skips taken events. The
        // wait ends at the first event equal to expected or fails after 20 seconds.
        runBlocking { withTimeout(20_000) { viewModel.persistedUiEvents.mapNotNull { it.contentIfNotHandled }.first { it == expected } } }
    }

    @Test
    fun theTaskSheetShowsACaseTaskAndOpensItsManagement() = runBlocking {
        fetchCases()
        val viewModel = TaskSheetViewModel(
            InternalViewModelCommunicator(), account.getReservation, cleaning.observeTasks, cleaning.observeConfiguration,
            cleaning.taskSheetItemMapper, support.timezoneProvider, account.logger, cleaning.taskAnalytics,
        )

        // Loads the sheet for task-801 from the fetched cases.
        viewModel.processIntent(SheetLoadData("task-801"))

        val items = withTimeout(20_000) { viewModel.state.first { it.items.isNotEmpty() }.items }
        // The header title is a text resource resolved to the group name. task-801 is in the water
        // and plumbing group, as the list test's click also shows.
        assertEquals("Water and plumbing", support.textResourceProvider.provideText((items.first() as TaskSheetItem.Header).title))
        // The manage-request button is the sheet's last item.
        assertEquals(TaskSheetItem.ManageRequestButton, items.last())
        viewModel.processIntent(ClickManageRequest)
        // The event carries the task's case id, case-701, which comes from the fetched data rather
        // than from the load intent.
        event(viewModel, NavigateToManageTask("task-801", "case-701"))
    }

    @Test
    fun theTaskListShowsTheCaseTasksAndOpensOne() = runBlocking {
        fetchCases()
        val viewModel = TaskListViewModel(
            account.getReservation, cleaning.observeTasks, cleaning.observeConfiguration, cleaning.taskListItemMapper,
            cleaning.taskAnalytics,
        )

        // The list is loaded by case id, not by task id.
        viewModel.processIntent(ListLoadData("case-701"))

        val items = withTimeout(20_000) { viewModel.state.first { it.items.isNotEmpty() }.items }
        // Only task-801 belongs to case-701.
        assertEquals(listOf("task-801"), items.filterIsInstance<TaskBox>().map { it.taskId })
        // The group type is sent with the click, but the event below carries only the task id.
        viewModel.processIntent(ClickTask("task-801", TaskGroupType.WATER_PLUMBING))
        event(viewModel, NavigateToTaskSheet("task-801"))
    }

    @Test
    fun managingATaskOffersRescheduleCancelAndAMessage() {
        // No cases are fetched first; the items below are checked on state.value without waiting.
        val viewModel = ManageTaskViewModel(
            cleaning.taskAnalytics, SupportModule.provideObserveSupportChatUseCase(cleaning.dispatchers, support.chats, support.chatMapper),
            account.logger,
        )

        viewModel.processIntent(ManageLoadData("case-701", "task-801", isSupportChatOnBackStack = false))

        // Three actions in this order: reschedule, cancel, send a message.
        assertEquals(
            listOf(ManageTaskItem.RescheduleTaskItem::class, ManageTaskItem.CancelTaskItem::class, ManageTaskItem.SendAMessageItem::class),
            viewModel.state.value.items.map { it::class },
        )
        viewModel.processIntent(RescheduleTask("task-801"))
        // Each action emits its navigation event with the same ids the intent was given.
        event(viewModel, NavigateToRescheduleTask("task-801"))
        viewModel.processIntent(CancelTask("task-801", "case-701"))
        event(viewModel, NavigateToCancelTask("task-801", "case-701"))
    }

    @Test
    fun aRescheduleRequestNeedsADayAndATimeAndIsPostedToTheCaseTicket() = runBlocking {
        // Opens a new ticket for this test, so the posted comment can be read back from it.
        val ticketId = support.openZendeskRequest("Plumber visit")
        // Links case-r1 to that ticket in the local chats, where the last check looks for the
        // posted comment.
        support.storeChat("case-r1", ticketId)
        val now = ZonedDateTime.now()
        // A task linking the new ticket, reservation res-1001 and case-r1; its status is stored as
        // the status value string.
        cleaning.tasks.insert(
            listOf(TaskEntity("task-r1", ticketId, "res-1001", "case-r1", TaskStatus.SCHEDULED_ASSIGNED.value, now, now.plusHours(2), TaskGroupType.WATER_PLUMBING.value, now, now, null))
        )
        // The reschedule use case gets the comment-posting use case, the task store, the chats and
        // the text provider, all of which the checks below touch.
        val viewModel = RescheduleTaskViewModel(
            TaskModule.provideRescheduleTaskUseCase(cleaning.dispatchers, support.addComment, cleaning.tasks, support.chats, support.textResourceProvider),
            SupportModule.provideTimeslotProvider(support.timeFormatter), cleaning.taskAnalytics,
        )

        viewModel.processIntent(RescheduleLoadData("task-r1"))
        // Captured before any click; its timeslot list supplies both the clicked timeslot and the
        // text searched for in the posted comment.
        val state = viewModel.state.value
        // Sunday is not among the offered days.
        assertFalse(state.dayItems.any { it.dayOfWeek == DayOfWeek.SUNDAY })
        // The button stays off until both a day and a timeslot are picked.
        assertFalse(state.enableRescheduleButton)
        viewModel.processIntent(ClickDay(DayOfWeek.TUESDAY))
        viewModel.processIntent(ClickTimeslot(state.timeslotItems.first().timeslot))
        // Choosing Tuesday and the first timeslot is enough to turn the button on.
        assertTrue(viewModel.state.value.enableRescheduleButton)

        viewModel.processIntent(ClickReschedule)

        // Navigation back to the sheet is the signal that posting finished.
        event(viewModel, NavigateBackToTaskSheet)
        val posted = support.zendesk.getComments(ticketId).last()
        // The posted comment includes the chosen timeslot's label; body may be null, hence
        // orEmpty.
        assertTrue(posted.body.orEmpty().contains(state.timeslotItems.first().timeslot))
        // The same comment must be in the local chat. The server's comment id is turned into a
        // string to match the local id.
        assertTrue(support.chats.observeComments("case-r1").first().any { it.message.commentId == posted.commentId.toString() })
    }

    @Test
    fun cancellingATaskCancelsItOnTheServerAndLocally() = runBlocking {
        fetchCases()
        // The cancel use case gets the remote case repository and the local task store, which the
        // two checks below read.
        val viewModel = CancelTaskViewModel(
            account.getReservation, cleaning.observeTasks,
            TaskModule.provideCancelTaskUseCase(cleaning.dispatchers, cleaning.caseRemoteRepo, cleaning.tasks),
            support.dateFormatter, support.timeFormatter, support.timezoneProvider, account.logger, cleaning.taskAnalytics,
        )

        // Loads task-801 of case-701 from the fetched cases.
        viewModel.processIntent(CancelLoadData("case-701", "task-801"))
        // ConfirmCancel is the cancel screen's CancelTask, imported under another name so it does
        // not clash with the manage screen's CancelTask.
        viewModel.processIntent(ConfirmCancel)

        // Closing up to the task sheet marks the end of the cancellation.
        event(viewModel, CloseScreenUpToTaskSheet)
        // The local task now stores the CANCELLED status value.
        assertEquals(TaskStatus.CANCELLED.value, cleaning.tasks.observeTask("task-801").first()!!.status)
        // The backend's tasks file must contain the CANCELLED value after the call.
        assertTrue(rule.backend.dataDir().resolve("tasks.json").toFile().readText().contains("CANCELLED"))
    }
}
