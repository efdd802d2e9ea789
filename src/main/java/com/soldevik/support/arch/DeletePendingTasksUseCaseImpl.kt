/*
 * Removes the current reservation's pending local tasks and their support chats when the server no
 * longer lists a matching pending charge request. The reservation id is used to query remote
 * charge requests filtered to PENDING. It also selects one snapshot of local tasks, keeping
 * pending ones whose ids are absent remotely. Those ids are deleted from the task store and then
 * from the chat store. Any remote failure throws DeletePendingTasksException before anything is
 * deleted.
 */
package com.soldevik.support.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo
import com.soldevik.payments.charges.models.ChargeRequestStatus
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class DeletePendingTasksUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val chargesRemoteRepo: ChargesRemoteRepo,
    private val taskLocalRepo: TaskLocalRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo
) : BaseNoResultUseCase<Unit>(),
    DeletePendingTasksUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        // getOrThrow aborts the whole run if the reservation cannot be loaded, so no deletion
        // happens.
        val reservation = getReservationUseCase(params).getOrThrow()
        val reservationId = reservation.id

        val chargesRequestIds = getChargeRequestIds(reservationId)
        val idsToDelete = getIdsToDelete(reservationId, chargesRequestIds)

        deleteTasks(idsToDelete)
    }

    private suspend fun getChargeRequestIds(reservationId: String): List<String> {
        val response = chargesRemoteRepo.getChargeRequests(
            reservationId,
            listOf(ChargeRequestStatus.PENDING.rawValue)
        )

        return when (response) {
            is ApiResult.ApiError -> throw "${response.code} -> ${response.errors}".toThrowable()
            is ApiResult.NetworkError -> throw "Connection error".toThrowable(response.error)
            is ApiResult.UnknownError -> throw "Failed while processing getChargeRequests() response".toThrowable(
                response.error
            )
            is ApiResult.ApiSuccess -> response.data.orEmpty().map { it.id }
        }
    }

    private suspend fun getIdsToDelete(
        reservationId: String,
        chargeRequestIds: List<String>
    ): List<String> {
        // first() takes only the current snapshot rather than collecting the flow, which would
        // never finish.
        return taskLocalRepo.observeByReservationId(reservationId)
            .first()
            .filter { it.status == TaskStatus.PENDING.value }
            .map { it.id }
            .filterNot { it in chargeRequestIds }
    }

    /**
     * Each id is used both as a task id and as the chat key passed to deleteChat.
     */
    private suspend fun deleteTasks(chargeRequestIds: List<String>) {
        taskLocalRepo.delete(chargeRequestIds)
        chargeRequestIds.forEach { chargeRequestId ->
            supportChatLocalRepo.deleteChat(chargeRequestId)
        }
    }

    private fun String.toThrowable(cause: Throwable? = null): Throwable =
        DeletePendingTasksException(this, cause)
}
