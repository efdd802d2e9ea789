/*
 * Declares a flow use case that emits task lists; four parameter cases select all tasks or the
 * tasks matched by support case, reservation or task id.
 */
package com.soldevik.support.task.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.support.task.models.Task

interface ObserveTasksUseCase : FlowUseCase<List<Task>, ObserveTasksUseCase.Params> {
    sealed class Params {
        data object GetAll : Params()
        data class GetBySupportCaseId(val supportCaseId: String) : Params()
        data class GetByReservationId(val reservationId: String) : Params()
        data class GetByTaskId(val taskId: String) : Params()
    }
}
