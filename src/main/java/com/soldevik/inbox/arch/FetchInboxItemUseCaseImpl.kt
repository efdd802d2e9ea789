/*
 * Fetches one inbox item from the remote repo and stores it locally, tagged with the current
 * reservation id. On success, run reads the reservation through GetReservationUseCase, maps the
 * response to a tuple and saves it as a one-element list. API errors and unknown errors become
 * FetchInboxItemException. Network errors end the call quietly with nothing saved.
 */
package com.soldevik.inbox.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class FetchInboxItemUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val inboxItemsRemoteRepo: InboxItemsRemoteRepo,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val inboxItemMapper: InboxItemMapper
) : BaseNoResultUseCase<FetchInboxItemUseCase.Params>(), FetchInboxItemUseCase {

    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: FetchInboxItemUseCase.Params) {
        val apiResult = inboxItemsRemoteRepo.getSingleInboxItem(params.inboxItemId)

        when (apiResult) {
            is ApiResult.ApiSuccess -> {
                // A success that carries null data is treated as a failure, so nothing is saved.
                val inboxItemResponse = apiResult.data
                    ?: throw FetchInboxItemUseCase.FetchInboxItemException("No inbox item were returned")

                // getOrThrow rethrows any failure from the reservation lookup, so the item is
                // never saved without a reservation id.
                val reservationId = getReservationUseCase.invoke(Unit).getOrThrow().id
                saveInboxItem(inboxItemResponse, reservationId)
            }
            is ApiResult.ApiError -> {
                // The message includes the params and the API's status code and errors.
                throw FetchInboxItemUseCase.FetchInboxItemException(
                    """
                Failed to fetch inbox item with $params
                ${apiResult.code} -> ${apiResult.errors}
                """.trimIndent()
                )
            }
            is ApiResult.NetworkError -> {
                // Network errors are silently ignored.
            }
            is ApiResult.UnknownError -> {
                // Keeps the underlying error as the exception's cause.
                throw FetchInboxItemUseCase.FetchInboxItemException(
                    "Failed to fetch inbox item with $params while processing get()",
                    apiResult.error
                )
            }
        }
    }

    private suspend fun saveInboxItem(
        inboxItemResponse: InboxItemResponse,
        reservationId: String
    ) {
        // The local repo's save takes a list, so the single tuple is wrapped in one.
        val inboxItemTuple = inboxItemMapper.toTuple(inboxItemResponse, reservationId)
        inboxItemsLocalRepo.save(listOf(inboxItemTuple))
    }
}
