/*
 * Drives a screen that shows a task's name, date and time range and lets the user cancel that
 * task. A LoadData intent stores the case and task ids, tracks the page view and collects the task
 * flow in viewModelScope. Each emission either closes the screen, when the task is missing or
 * hasNullDates is true, or rebuilds three items in the reservation property's timezone. CancelTask
 * uses the stored ids, so it does nothing until LoadData has run. Cancelling shows Loading;
 * success clears the items and emits feedback followed by a close event, and any exception sets
 * Failure.
 */
package com.soldevik.support.task.cancel.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.R
import com.soldevik.support.task.analytics.TaskAnalyticsTracker
import com.soldevik.support.task.analytics.TaskPageViewTitle
import com.soldevik.support.task.arch.ObserveTasksUseCase
import com.soldevik.support.task.cancel.arch.CancelTaskUseCase
import com.soldevik.support.task.cancel.arch.viewmodel.CancelTaskState.Content
import com.soldevik.support.task.cancel.ui.items.CancelTaskItem
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.getTitle
import com.soldevik.support.task.models.hasNullDates
import com.soldevik.timezone.TimezoneProvider
import com.soldevik.viewmodel.BaseViewModel
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class CancelTaskViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val observeTasksUseCase: ObserveTasksUseCase,
    private val cancelTaskUseCase: CancelTaskUseCase,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: TimeFormatter,
    private val timezoneProvider: TimezoneProvider,
    private val logger: Logger,
    private val taskAnalyticsTracker: TaskAnalyticsTracker,
) : BaseViewModel<CancelTaskState, CancelTaskIntent, CancelTaskUIEvent>() {
    private val tag = javaClass.simpleName

    /**
     * Set only by handleLoadData; until then both stay null, and handleCancelTask returns early
     * after tracking the tap.
     */
    private var supportCaseId: String? = null
    private var taskId: String? = null

    override fun initialState(): CancelTaskState {
        return CancelTaskState(
            content = Content.Data(items = emptyList()),
        )
    }

    override suspend fun handleIntent(intent: CancelTaskIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.supportCaseId, intent.taskId)
            CancelTask -> handleCancelTask()
        }
    }

    private fun handleLoadData(supportCaseId: String, taskId: String) {
        taskAnalyticsTracker.trackPage(TaskPageViewTitle.CANCEL_TASK_PAGE)
        this.supportCaseId = supportCaseId
        this.taskId = taskId
        // The flow keeps being collected until viewModelScope ends, so each later emission for
        // this task id rebuilds the items again.
        observeTasksUseCase.produce(ObserveTasksUseCase.Params.GetByTaskId(taskId))
            .map { tasks ->
                val task = tasks.firstOrNull()
                // Both failure branches log and close the screen instead of rendering, since the
                // mappers below assert that task.from and task.to are non-null.
                if (task == null) {
                    logger.error(tag, "Task not found with id: $taskId")
                    emitPersistedUIEvent(CloseScreen)
                } else if (task.hasNullDates) {
                    logger.error(tag, "Tried to display CancelTaskScreen for task $task")
                    emitPersistedUIEvent(CloseScreen)
                } else {
                    val reservation = getReservationUseCase(Unit).get()
                    // A null reservation or a null property falls back to the provider's current
                    // timezone, so the date and times follow the property's zone only when one is
                    // known.
                    val timeZone = reservation?.property?.timezone ?: timezoneProvider.currentTimezone
                    emitStateSafe { currentState ->
                        val items = listOf(
                            mapTaskName(task),
                            mapTaskDate(task, timeZone),
                            mapTaskTime(task, timeZone)
                        )
                        // Items appear in a fixed order: name, then date, then time.
                        currentState.copy(content = Content.Data(items))
                    }
                }
            }
            .catch { e -> onException(e) }
            .launchIn(viewModelScope)
    }

    private suspend fun handleCancelTask() {
        // Tracked before the null checks, so a tap is recorded even when no cancel request is
        // made.
        taskAnalyticsTracker.trackCancelTaskTapped()
        val supportCaseId = supportCaseId ?: return
        val taskId = taskId ?: return
        // Loading replaces the current items while the request runs; the catch below swaps in
        // Failure if the request throws.
        emitStateSafe { currentState -> currentState.copy(content = Content.Loading) }
        try {
            cancelTaskUseCase(CancelTaskUseCase.Params(supportCaseId, taskId))
        } catch (e: Exception) {
            onException(e)
            emitStateSafe { currentState -> currentState.copy(content = Content.Failure) }
            return
        }
        // Kept in a separate try so that a failed cancel stops before any success event, and a
        // failure while emitting still ends in Failure rather than Loading.
        try {
            emitStateSafe { currentState -> currentState.copy(content = Content.Data(items = emptyList())) }
            // Feedback is emitted before the close event, so it is already queued when the screens
            // close back to the task sheet.
            emitPersistedUIEvent(ShowSuccessfulCancelledFeedback)
            emitPersistedUIEvent(CloseScreenUpToTaskSheet)
        } catch (e: Exception) {
            onException(e)
            emitStateSafe { currentState -> currentState.copy(content = Content.Failure) }
        }
    }

    private fun mapTaskName(task: Task): CancelTaskItem {
        return CancelTaskItem.Generic(
            titleId = R.string.support_task_cancel_item_task_name_title,
            body = TextResource.fromStringId(task.groupType.getTitle().stringId),
        )
    }

    /**
     * Only the start instant is shown here; the end instant appears only in the time item.
     */
    private fun mapTaskDate(task: Task, timeZone: TimeZone): CancelTaskItem {
        return CancelTaskItem.Generic(
            titleId = R.string.support_task_cancel_item_date_title,
            body = TextResource.fromText(
                text = dateFormatter.formatDate(
                    date = task.from!!,
                    format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
                    timeZone = timeZone,
                ),
            ),
        )
    }

    private fun mapTaskTime(task: Task, timeZone: TimeZone): CancelTaskItem {
        // Both ends are formatted in the same timezone; the pair becomes two format arguments of
        // the time body string, start first and end second.
        val taskTime = timeFormatter.formatTime(task.from!!, timeZone) to timeFormatter.formatTime(task.to!!, timeZone)
        return CancelTaskItem.Generic(
            titleId = R.string.support_task_cancel_item_time_title,
            body = TextResource.fromStringId(
                id = R.string.support_task_cancel_item_time_body,
                formatArgs = taskTime.toList().toTypedArray()
            ),
        )
    }
}
