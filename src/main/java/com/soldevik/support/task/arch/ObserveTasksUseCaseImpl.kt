/*
 * Observes tasks by picking the local repository flow that matches the given parameters, then
 * mapping each emitted list of stored entities to Task models.
 */
package com.soldevik.support.task.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.TaskMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveTasksUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val taskLocalRepo: TaskLocalRepo,
    private val taskMapper: TaskMapper
) : BaseFlowUseCase<List<Task>, ObserveTasksUseCase.Params>(), ObserveTasksUseCase {

    /**
     * Returns the io dispatcher of the injected dispatchers on every access.
     */
    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override fun doWork(params: ObserveTasksUseCase.Params): Flow<List<Task>> {
        val source = when (params) {
            ObserveTasksUseCase.Params.GetAll -> {
                taskLocalRepo.observeAllTasks()
            }

            is ObserveTasksUseCase.Params.GetBySupportCaseId -> {
                taskLocalRepo.observeBySupportCaseId(params.supportCaseId)
            }

            is ObserveTasksUseCase.Params.GetByReservationId -> {
                taskLocalRepo.observeByReservationId(params.reservationId)
            }

            is ObserveTasksUseCase.Params.GetByTaskId -> {
                // A single-task query emits a nullable entity, so it is wrapped into a one-element
                // or empty list, letting every branch share the list type.
                taskLocalRepo.observeTask(params.taskId).map { taskEntity ->
                    if (taskEntity == null) emptyList() else listOf(taskEntity)
                }
            }
        }

        // Every emission is mapped in full, so each repository update produces a fresh list of
        // Task models of the same size.
        return source.map { taskList ->
            taskList.map { taskEntity ->
                taskMapper.toTask(taskEntity)
            }
        }
    }
}
