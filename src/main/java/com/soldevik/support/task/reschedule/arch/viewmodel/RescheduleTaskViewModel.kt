/*
 * Drives the reschedule screen. LoadData stores the task id and fills six unselected weekday items
 * plus the provider's timeslots. Day and timeslot clicks toggle the matching items, and
 * ClickReschedule sends the selections to the use case. Each state change goes through
 * emitStateSafe copies. Because taskId is shared between loading and rescheduling, LoadData must
 * arrive first or a reschedule tap sends nothing.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

import com.soldevik.support.arch.SupportTimeslotProvider
import com.soldevik.support.task.analytics.TaskAnalyticsTracker
import com.soldevik.support.task.analytics.TaskPageViewTitle
import com.soldevik.support.task.reschedule.arch.RescheduleTaskUseCase
import com.soldevik.support.ui.items.SelectableDay
import com.soldevik.support.ui.items.SelectableTimeslot
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import org.threeten.bp.DayOfWeek

class RescheduleTaskViewModel @Inject constructor(
    private val rescheduleTaskUseCase: RescheduleTaskUseCase,
    private val supportTimeslotProvider: SupportTimeslotProvider,
    private val taskAnalyticsTracker: TaskAnalyticsTracker
) : BaseViewModel<RescheduleTaskState, RescheduleTaskIntent, RescheduleTaskUIEvent>() {

    private var taskId: String? = null

    /**
     * Starts in DATA with empty lists, so the button stays disabled until LoadData fills the
     * items.
     */
    override fun initialState() =
        RescheduleTaskState(emptyList(), emptyList(), RescheduleTaskContent.DATA)

    override suspend fun handleIntent(intent: RescheduleTaskIntent) = when (intent) {
        is LoadData -> handleLoadData(intent.taskId)
        is ClickDay -> handleClickDay(intent.day)
        is ClickTimeslot -> handleClickTimeslot(intent.timeslot)
        ClickReschedule -> handleClickReschedule()
    }

    private fun handleLoadData(taskId: String) {
        taskAnalyticsTracker.trackPage(TaskPageViewTitle.RESCHEDULE_TASK)
        this.taskId = taskId
        // Monday through Saturday in DayOfWeek order gives six items, all unselected; Sunday is
        // never offered.
        val days =
            DayOfWeek.entries.filterNot { it == DayOfWeek.SUNDAY }.map { SelectableDay(it, false) }
        val timeslots =
            supportTimeslotProvider.getTimeslots().map { SelectableTimeslot(it, false) }
        // Only the item lists are replaced, which drops earlier selections; content keeps its
        // current value.
        emitStateSafe { it.copy(dayItems = days, timeslotItems = timeslots) }
    }

    private fun handleClickDay(day: DayOfWeek) {
        emitStateSafe {
            it.copy(
                dayItems = it.dayItems.map { selectedDay ->
                    if (selectedDay.dayOfWeek == day) {
                        // Toggles rather than sets: tapping Tuesday twice leaves it unselected,
                        // and several days can be selected at once.
                        selectedDay.copy(isSelected = !selectedDay.isSelected)
                    } else {
                        selectedDay
                    }
                }
            )
        }
    }

    private fun handleClickTimeslot(timeslot: String) {
        emitStateSafe {
            it.copy(
                timeslotItems = it.timeslotItems.map { selectableTimeslot ->
                    if (selectableTimeslot.timeslot == timeslot) {
                        // Every timeslot with an equal string flips, so duplicate strings from the
                        // provider toggle together.
                        selectableTimeslot.copy(isSelected = !selectableTimeslot.isSelected)
                    } else {
                        selectableTimeslot
                    }
                }
            )
        }
    }

    private suspend fun handleClickReschedule() {
        // Tracked before the task id check, so a tap is counted even when nothing is sent.
        taskAnalyticsTracker.trackRescheduleTaskTapped()
        val taskId = taskId ?: return
        // Selections keep list order; for example, selecting Friday and then Monday still gives
        // [MONDAY, FRIDAY].
        val days = currentState.dayItems.filter { it.isSelected }.map { it.dayOfWeek }
        val timeslots = currentState.timeslotItems.filter { it.isSelected }.map { it.timeslot }
        val params = RescheduleTaskUseCase.Params(taskId, days, timeslots)

        try {
            emitStateSafe { it.copy(content = RescheduleTaskContent.LOADING) }
            // getOrThrow turns a failed result into an exception, which the catch below handles.
            rescheduleTaskUseCase(params).getOrThrow()

            // The success message is emitted before navigation, and both go out as persisted UI
            // events.
            emitPersistedUIEvent(ShowSuccessfulRequest)
            emitPersistedUIEvent(NavigateBackToTaskSheet)
        } catch (exception: Exception) {
            onException(exception)
            // On failure, content becomes ERROR, while the selections stay in state for another
            // attempt.
            emitStateSafe { it.copy(content = RescheduleTaskContent.ERROR) }
        }
    }
}
