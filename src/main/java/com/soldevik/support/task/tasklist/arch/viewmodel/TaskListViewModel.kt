/*
 * Turns task list intents into screen state and navigation events. A load intent records a page
 * view, then combines the support case's task stream with the cleaning configuration stream. Each
 * time either stream emits, the latest pair is mapped, together with the property's time zone,
 * into list items that replace the state's items. A click intent records a tap event typed by the
 * task's group and then sends a navigation event carrying the task id. The combined stream is
 * collected in viewModelScope, and any error is passed to onException.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.interactor.produce
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.task.analytics.TaskAnalyticTaskTappedSource
import com.soldevik.support.task.analytics.TaskAnalyticTaskTappedType
import com.soldevik.support.task.analytics.TaskAnalyticsTracker
import com.soldevik.support.task.analytics.TaskPageViewTitle
import com.soldevik.support.task.arch.ObserveTasksUseCase
import com.soldevik.support.task.models.TaskGroupType
import com.soldevik.support.task.tasklist.ui.items.TaskListItemMapper
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class TaskListViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val observeTasksUseCase: ObserveTasksUseCase,
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val taskListItemMapper: TaskListItemMapper,
    private val taskAnalyticsTracker: TaskAnalyticsTracker,
) : BaseViewModel<TaskListState, TaskListIntent, TaskListUIEvent>() {

    /**
     * The list stays empty until both streams in handleLoadData have emitted at least once.
     */
    override fun initialState(): TaskListState {
        return TaskListState(
            items = emptyList(),
        )
    }

    /**
     * Each TaskListIntent subclass in this package has its own branch here.
     */
    override suspend fun handleIntent(intent: TaskListIntent) {
        when (intent) {
            is LoadData -> {
                handleLoadData(supportCaseId = intent.supportCaseId)
            }

            is ClickTask -> {
                handleClickTask(
                    taskId = intent.taskId,
                    groupType = intent.groupType,
                )
            }
        }
    }

    private fun handleLoadData(supportCaseId: String) {
        // The page view is recorded on every LoadData, before any task data arrives.
        taskAnalyticsTracker.trackPage(TaskPageViewTitle.TASK_LIST_PAGE)

        // combine emits only after both flows have produced a value. After that it pairs each new
        // value with the other flow's latest value. A missing configuration falls back to
        // CleaningTimeFrame.DEFAULT and no cleaning days. The reservation is fetched again on
        // every emission, and a failed result throws from getOrThrow.
        val observable = observeTasksUseCase.produce(
            ObserveTasksUseCase.Params.GetBySupportCaseId(
                supportCaseId = supportCaseId,
            )
        ).combine(
            flow = observeCleaningConfigurationUseCase.produce(),
            transform = { tasks, cleaningConfiguration ->

                val timeFrame =
                    cleaningConfiguration.configuration?.timeFrame ?: CleaningTimeFrame.DEFAULT
                val cleaningDays =
                    cleaningConfiguration.configuration?.cleaningDays ?: emptyList()
                val propertyTimeZone = getReservationUseCase.invoke(Unit)
                    .getOrThrow()
                    .property.timezone

                val taskListItems = taskListItemMapper.map(
                    tasks = tasks,
                    cleaningTimeFrame = timeFrame,
                    propertyTimeZone = propertyTimeZone,
                    configurationCleaningDays = cleaningDays
                )

                emitStateSafe {
                    it.copy(
                        items = taskListItems
                    )
                }

            }
        )

        // The catch sits after combine, so it covers errors from both sources and from the
        // transform. Once an error reaches it, this collection stops and no further state updates
        // arrive.
        observable.catch {
            onException(it)
        }.launchIn(viewModelScope)
    }

    private fun handleClickTask(
        taskId: String,
        groupType: TaskGroupType,
    ) {
        // Only CLEANING is reported as a cleaning tap. Every other group, for example a regular
        // task, is reported as TASK.
        when (groupType) {
            TaskGroupType.CLEANING -> {
                taskAnalyticsTracker.trackTaskTapped(
                    type = TaskAnalyticTaskTappedType.CLEANING,
                    source = TaskAnalyticTaskTappedSource.TASK_LIST,
                )
            }

            else -> {
                taskAnalyticsTracker.trackTaskTapped(
                    type = TaskAnalyticTaskTappedType.TASK,
                    source = TaskAnalyticTaskTappedSource.TASK_LIST,
                )
            }
        }

        // The navigation event is sent after the tap is tracked, whatever the group. Only the task
        // id is passed on.
        emitPersistedUIEvent(
            NavigateToTaskSheet(
                taskId = taskId,
            )
        )
    }

}
