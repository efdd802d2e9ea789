/*
 * Fetches a reservation's inbox items remotely, saves them locally, and adds the ones that map to
 * support chat messages to the chat store. run chooses the remote call from the Params variant,
 * then either stores a successful result or throws FetchSupportCaseInboxItemsException for each
 * failure result.
 */
package com.soldevik.inbox.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.arch.FetchSupportCaseInboxItemsUseCase.Params
import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.models.SupportChatMapper

import kotlinx.coroutines.CoroutineDispatcher

class FetchSupportCaseInboxItemsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val inboxItemsRemoteRepo: InboxItemsRemoteRepo,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val inboxItemMapper: InboxItemMapper,
    private val supportChatMapper: SupportChatMapper
) : BaseNoResultUseCase<FetchSupportCaseInboxItemsUseCase.Params>(), FetchSupportCaseInboxItemsUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Params) {
        // Each non-success result becomes a thrown FetchSupportCaseInboxItemsException; ApiError
        // includes its code and errors, while NetworkError gives a fixed text without the params.
        when (val apiResult = makeApiCallBasedOnParams(params)) {
            is ApiResult.ApiSuccess -> unwrapSuccessfulResponse(apiResult.data, params.reservationId)
            is ApiResult.ApiError -> throw """
                    Failed to fetch inbox item with $params
                    ${apiResult.code} -> ${apiResult.errors}
            """.trimIndent().toException()
            is ApiResult.UnknownError -> throw "Failed to fetch inbox item with $params".toException()
            is ApiResult.NetworkError -> throw "Connection error".toException()
        }
    }

    /**
     * Chooses the endpoint by Params variant; both calls pass the reservationId along with the ID
     * list.
     */
    private suspend fun makeApiCallBasedOnParams(params: Params) = when (params) {
        is Params.BySupportCaseIds ->
            inboxItemsRemoteRepo.getBySupportCaseId(
                reservationId = params.reservationId,
                supportCaseIds = params.supportCaseIds
            )

        is Params.ByTicketIds ->
            inboxItemsRemoteRepo.getByTicketId(
                reservationId = params.reservationId,
                ticketIds = params.ticketIds
            )
    }

    private suspend fun unwrapSuccessfulResponse(inboxItemResponses: List<InboxItemResponse>?, reservationId: String) {
        // The lambda throws directly, so a null list raises FetchSupportCaseInboxItemsException
        // instead of requireNotNull's IllegalArgumentException; an empty list passes through.
        requireNotNull(inboxItemResponses) {
            throw "No inbox items was returned".toException()
        }

        val inboxItemTuples = inboxItemResponses.map {
            inboxItemMapper.toTuple(
                source = it,
                reservationId = reservationId
            )
        }

        // Items are saved before chat messages; if this save throws, no messages are added.
        inboxItemsLocalRepo.save(inboxItemTuples)

        // Tuples for which the mapper returns null are dropped, so only items that map to chat
        // messages reach the chat store.
        val supportChatMessageEntities = inboxItemTuples.mapNotNull {
            supportChatMapper.toSupportChatMessageEntity(
                supportCaseId = it.supportCaseId,
                inboxItemTuple = it
            )
        }

        supportChatLocalRepo.addMessages(supportChatMessageEntities)
    }

    /**
     * Wraps a message in this use case's exception so every failure path throws the same type.
     */
    private fun String.toException(cause: Throwable? = null) =
        FetchSupportCaseInboxItemsUseCase.FetchSupportCaseInboxItemsException(this, cause)
}
