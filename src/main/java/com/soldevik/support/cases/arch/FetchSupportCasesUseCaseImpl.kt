/*
 * Fetches support cases from the remote repo by reservation, by single case or by ticket IDs, and
 * stores each case locally as a chat, its messages and its tasks. `run` makes the call, turns
 * every non-success `ApiResult` into a `FetchSupportCasesUseCaseException`, and passes the success
 * payload to `unwrapSuccessfulResponse` for the local writes. The work runs on the IO dispatcher.
 */
package com.soldevik.support.cases.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.httpclient.conformToListResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.cases.arch.remote.SupportCaseRemoteRepo
import com.soldevik.support.cases.arch.remote.SupportCaseResponse
import com.soldevik.support.cases.models.SupportCaseStatus
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskMapper
import kotlinx.coroutines.CoroutineDispatcher

class FetchSupportCasesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportCaseRemoteRepo: SupportCaseRemoteRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper,
    private val taskLocalRepo: TaskLocalRepo,
    private val taskMapper: TaskMapper
) : BaseNoResultUseCase<FetchSupportCasesUseCase.Params>(), FetchSupportCasesUseCase {

    /**
     * The whole use case runs on IO because it does both network calls and local repo writes.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: FetchSupportCasesUseCase.Params) {
        val result = makeApiCallBasedOnParams(params)

        // Only `ApiSuccess` returns normally. Network, API and unknown failures each throw, so
        // callers learn of failure only through the exception.
        return when (result) {
            is ApiResult.NetworkError -> throw toException("Connection error")
            is ApiResult.ApiError -> throw toException("${result.code} -> ${result.errors}")
            is ApiResult.ApiSuccess -> unwrapSuccessfulResponse(result.data)
            is ApiResult.UnknownError -> throw toException(
                message = "Failed while fetching support cases for $params",
                cause = result.error
            )
        }
    }

    private suspend fun makeApiCallBasedOnParams(
        params: FetchSupportCasesUseCase.Params
    ): ApiResult<List<SupportCaseResponse>?> {
        // Each variant calls a different endpoint. The single-case result goes through
        // `conformToListResult` so all three branches yield the same list-typed result.
        return when (params) {
            is FetchSupportCasesUseCase.Params.ByReservationId ->
                supportCaseRemoteRepo.getSupportCasesByReservationId(
                    reservationId = params.reservationId
                )
            is FetchSupportCasesUseCase.Params.BySupportCaseId ->
                supportCaseRemoteRepo.getSupportCase(
                    supportCaseId = params.supportCaseId
                ).conformToListResult()
            is FetchSupportCasesUseCase.Params.ByTicketIds ->
                supportCaseRemoteRepo.getSupportCasesByTicketIds(
                    reservationId = params.reservationId,
                    ticketIds = params.ticketIds
                )
        }
    }

    private suspend fun unwrapSuccessfulResponse(responses: List<SupportCaseResponse>?) {
        // A null payload ends the sync with the use case's exception before anything is written
        // locally.
        requireNotNull(responses) { throw toException("No support cases response was returned") }

        // Local chats are loaded once before the loop. Each response is matched by
        // `supportCaseId`, and `find` takes the first match.
        val localChats = supportChatLocalRepo.getAllChats()
        responses.forEach { supportCaseResponse ->
            val relatedLocalChat = localChats.find { localChat ->
                    localChat.chat.supportCaseId == supportCaseResponse.id
            }
            // Chats not stored locally yet count as read only when archived
            val read = relatedLocalChat?.chat?.read
                ?: (supportCaseResponse.status == SupportCaseStatus.ARCHIVED.rawValue)

            // For example, a local chat with `read` false stays unread even if the case is now
            // archived, while a case with no local chat and status ARCHIVED is stored as read. The
            // existing `updatedAt` is carried over, or null when there is no local chat.
            val supportChatEntity = supportChatMapper.toSupportChatEntity(
                supportCaseResponse,
                read,
                relatedLocalChat?.chat?.updatedAt
            )
            val supportChatMessageEntity =
                supportChatMapper.toSupportChatMessageEntity(supportCaseResponse)
            val taskEntities = supportCaseResponse.tasks.map { task ->
                taskMapper.toTaskEntity(supportCaseResponse.id, task)
            }
            // Writes go case by case, each as chat, then messages, then tasks. A failure partway
            // leaves earlier cases already stored.
            supportChatLocalRepo.addChat(supportChatEntity)
            supportChatLocalRepo.addMessages(supportChatMessageEntity)
            taskLocalRepo.insert(taskEntities)
        }
    }

    /**
     * Wraps the message and optional cause in the use case's own exception type.
     */
    private fun toException(
        message: String,
        cause: Throwable? = null
    ) = FetchSupportCasesUseCase.FetchSupportCasesUseCaseException(message, cause)
}
