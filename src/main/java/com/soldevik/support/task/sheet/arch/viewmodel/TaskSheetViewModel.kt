/*
 * Drives a task sheet by combining the stream of tasks for one id with the cleaning configuration.
 * Each combined emission maps the first task into display items, using the reservation property's
 * timezone or else the provider's current one. A missing task, or one with null dates, requests
 * dismissal instead. The last mapped task is kept in a field so the click handlers can build
 * navigation events from it.
 */
package com.soldevik.support.task.sheet.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.coroutines.onFirst
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.chat.arch.viewmodel.AutoStartFollowUpFlow
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.models.CleaningType
import com.soldevik.support.task.analytics.TaskAnalyticsTracker
import com.soldevik.support.task.analytics.TaskPageViewTitle
import com.soldevik.support.task.arch.ObserveTasksUseCase
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.hasNullDates
import com.soldevik.support.task.models.isCleaning
import com.soldevik.support.task.sheet.ui.items.TaskSheetItemMapper
import com.soldevik.timezone.TimezoneProvider
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator
import com.soldevik.viewmodel.OnceOffState
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskSheetViewModel @Inject constructor(
    private val internalViewModelCommunicator: InternalViewModelCommunicator,
    private val getReservationUseCase: GetReservationUseCase,
    private val observeTasksUseCase: ObserveTasksUseCase,
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val taskSheetItemMapper: TaskSheetItemMapper,
    private val timezoneProvider: TimezoneProvider,
    private val logger: Logger,
    private val taskAnalyticsTracker: TaskAnalyticsTracker,
) : BaseViewModel<TaskSheetState, TaskSheetIntent, TaskSheetUIEvent>() {

    private val tag = javaClass.simpleName
    /**
     * Assigned only after a task passes both checks in handleLoadData, and never cleared
     * afterwards.
     */
    private var task: Task? = null

    override fun initialState() = TaskSheetState(emptyList(), OnceOffState(false))

    override suspend fun handleIntent(intent: TaskSheetIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.taskId)
            ClickManageRequest -> handleClickManageRequest()
            ClickCleaningRules -> handleClickCleaningRules()
            ClickSendAMessage -> handleClickSendAMessage()
        }
    }

    private fun handleLoadData(taskId: String) {
        // combine emits once both sources have produced a value, then again whenever either
        // changes, so the checks and the mapping run again on every update.
        combine(
            observeTasksUseCase.produce(ObserveTasksUseCase.Params.GetByTaskId(taskId)),
            observeCleaningConfigurationUseCase.produce(Unit),
        ) { tasks, configuration ->
            tasks.firstOrNull() to configuration
        }.onFirst { (task, _) ->
            trackOpenPage(task)
        }.onEach { (task, configuration) ->
            if (task == null) {
                // Skips mapping. A task cached by an earlier emission stays in the field, so
                // clicks still act on it.
                emitStateSafe { it.copy(dismissDialog = OnceOffState(true)) }
                logger.error(tag, "Task not found with id: $taskId")
                return@onEach
            }
            if (task.hasNullDates) {
                emitStateSafe { it.copy(dismissDialog = OnceOffState(true)) }
                logger.error(tag, "Tried to display TaskSheetScreen for task $task")
                return@onEach
            }
            this.task = task
            // The reservation is read again on each emission. If the reservation, its property or
            // its timezone is null, the provider's timezone is used.
            val reservation = getReservationUseCase(Unit).get()
            val timezone = reservation?.property?.timezone ?: timezoneProvider.currentTimezone
            val items = taskSheetItemMapper.map(task, timezone, configuration.configuration)
            emitStateSafe { it.copy(items = items) }
        }.catch {
            onException(it)
        }.launchIn(viewModelScope)
    }

    private fun handleClickManageRequest() {
        // Analytics is recorded before the null check, so a tap before any task has loaded is
        // still tracked.
        taskAnalyticsTracker.trackManageRequestTapped()
        val task = task ?: return
        emitPersistedUIEvent(NavigateToManageTask(task.id, task.supportCaseId))
    }

    private fun handleClickCleaningRules() {
        taskAnalyticsTracker.trackSeeRulesTapped()
        val task = task ?: return
        val cleaningTaskDetails = task.cleaningTaskDetails ?: return
        // The example tasks show the rule: null frequency gives AD_HOC, and any non-null frequency
        // gives PERIODICAL. A task without cleaningTaskDetails emits no event.
        val cleaningType = if (cleaningTaskDetails.frequency == null) {
            CleaningType.AD_HOC
        } else {
            CleaningType.PERIODICAL
        }
        emitPersistedUIEvent(NavigateToCleaningRules(cleaningType))
    }

    private fun handleClickSendAMessage() {
        taskAnalyticsTracker.trackSendAMessageTapped()
        val task = task ?: return
        // The flag is set before the chat navigation event is emitted, so it is already in the
        // communicator when that event is handled.
        internalViewModelCommunicator.set(AutoStartFollowUpFlow, true)
        emitPersistedUIEvent(NavigateToSupportChat(task.supportCaseId))
    }

    private fun trackOpenPage(task: Task?) {
        task ?: return
        // Cleaning tasks are tracked as CLEANING_TASK_SHEET and all others as TASK_SHEET_PAGE. A
        // null task is not tracked.
        val title = if (task.isCleaning) {
            TaskPageViewTitle.CLEANING_TASK_SHEET
        } else {
            TaskPageViewTitle.TASK_SHEET_PAGE
        }
        taskAnalyticsTracker.trackPage(title)
    }
}
