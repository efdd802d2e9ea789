/*
 * Cancels a task on the server, then mirrors it locally by reading the stored task once and
 * re-inserting a copy marked cancelled. Each non-success ApiResult becomes a CancelTaskException,
 * so the local write happens only after the server accepts the cancellation.
 */
package com.soldevik.support.task.cancel.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.support.cases.arch.remote.SupportCaseRemoteRepo
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

internal class CancelTaskUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportCaseRemoteRepo: SupportCaseRemoteRepo,
    private val taskLocalRepo: TaskLocalRepo,
) : BaseNoResultUseCase<CancelTaskUseCase.Params>(), CancelTaskUseCase {
    /**
     * Supplies the IO dispatcher from AppCoroutineDispatchers to the base use case.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: CancelTaskUseCase.Params) {
        val result = supportCaseRemoteRepo.cancelTask(
            params.supportCaseId,
            params.taskId,
        )

        when (result) {
            is ApiResult.ApiSuccess -> Unit // no-op

            is ApiResult.NetworkError -> throw "Connection error".toException()

            is ApiResult.ApiError -> throw """
                    Failed to cancel task with $params
                    ${result.code} -> ${result.errors}
            """.trimIndent().toException()

            is ApiResult.UnknownError -> {
                throw "Failed to cancel task with $params".toException(cause = result.error)
            }
        }

        // first() takes only the current value; !! throws NullPointerException when the task is
        // not stored locally, even though the server has already cancelled it.
        val localTask = taskLocalRepo.observeTask(params.taskId).first()!!

        taskLocalRepo.insert(
            taskEntities = listOf(
                localTask.copy(status = TaskStatus.CANCELLED.value),
            ),
        )
    }

    /**
     * Wraps a message and optional cause so every failure branch throws the same exception type.
     */
    private fun String.toException(cause: Throwable? = null) = CancelTaskUseCase.CancelTaskException(
        message = this,
        cause = cause,
    )
}
