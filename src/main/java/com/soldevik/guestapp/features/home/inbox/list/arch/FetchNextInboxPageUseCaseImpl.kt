/*
 * Loads the next older page of inbox items for the current reservation and stores what is new or
 * changed. run resolves the reservation, reads the stored items for it, and uses the last visible
 * one as the maxId cursor for a descending request of PAGE_SIZE items. A successful response goes
 * to saveUpdatedItems, which keeps only items whose updatedAt is later than the stored copy, saves
 * them in one call and then initializes a sticky component for each. Network errors end the call
 * quietly, while API errors, unknown errors and a missing body throw FetchNextInboxPageException.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch

import com.soldevik.enums.inbox.HIDDEN_INBOX_ITEM_TYPES
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.guestapp.core.clock.ext.toEpochMilli
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.FetchNextInboxPageException
import com.soldevik.inbox.arch.FetchNextInboxPageUseCase
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class FetchNextInboxPageUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val inboxItemsRemoteRepo: InboxItemsRemoteRepo,
    private val mapper: InboxItemMapper,
    private val initStickyComponentUseCase: InitStickyComponentUseCase,
) : BaseNoResultUseCase<Unit>(), FetchNextInboxPageUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        val reservationResult = getReservationUseCase(Unit)
        // A failed reservation lookup rethrows its cause, so no request is made without a
        // reservation id.
        if (reservationResult is Failure) {
            throw reservationResult.throwable
        }
        val reservation = reservationResult.getOrThrow()
        val reservationId = reservation.id
        // This one read gives both the paging cursor and the baseline that hasChanges compares
        // against.
        val inboxItemsEntities = inboxItemsLocalRepo.findByReservationId(reservationId)
        // The oldest stored item the list shows is the paging cursor: the support chat stores its
        // hidden items under the reservation too, and those may be newer than pages not yet
        // fetched. It is null when no such item is stored yet for this reservation.
        val lastItemId = inboxItemsEntities.lastOrNull { it.type !in HIDDEN_INBOX_ITEM_TYPES }?.itemId

        val result = inboxItemsRemoteRepo.get(
            reservationId = reservationId,
            maxId = lastItemId,
            count = PAGE_SIZE,
            order = "DESC",
        )

        // Only a network error returns without failing, so going offline leaves the store
        // unchanged and reports nothing.
        when (result) {
            is ApiResult.ApiSuccess -> {
                // A success with no body counts as a failure, whereas an empty list simply saves
                // nothing.
                val inboxItemsResponse = result.data
                    ?: throw FetchNextInboxPageException("No inbox items were returned")

                saveUpdatedItems(
                    reservationId = reservationId,
                    inboxItemsResponse = inboxItemsResponse,
                    inboxItemsEntities = inboxItemsEntities,
                )
            }
            is ApiResult.ApiError -> {
                throw FetchNextInboxPageException("${result.code} -> ${result.errors}")
            }
            is ApiResult.NetworkError -> {
                // Network errors are ignored.
                return
            }
            is ApiResult.UnknownError -> {
                throw FetchNextInboxPageException("Failed while processing get() response", result.error)
            }
        }
    }

    private suspend fun saveUpdatedItems(
        reservationId: String,
        inboxItemsResponse: List<InboxItemResponse>,
        inboxItemsEntities: List<InboxItemTuple>,
    ) {
        // Keep only new items or items updated since they were stored.
        val incomingTuples = inboxItemsResponse.map { mapper.toTuple(it, reservationId) }
            .filter { it.hasChanges(inboxItemsEntities) }

        // The save is skipped when no returned item is new or newer than its stored copy.
        if (incomingTuples.isNotEmpty()) {
            inboxItemsLocalRepo.save(incomingTuples)
        }

        // Initialize the sticky component of every saved item.
        incomingTuples.forEach {
            val params = InitStickyComponentUseCase.Params(
                itemId = it.itemId,
                reservationId = it.reservationId,
                inboxItemType = it.type,
                isRead = it.status == InboxItemStatus.READ,
            )
            // Runs after the save, once per saved item, each call finishing before the next.
            initStickyComponentUseCase(params)
        }
    }

    /**
     * An item counts as changed when its updatedAt is later than that of the first stored item
     * with the same itemId, and an unknown item is compared with 0; for example, stored 1000 ms
     * against incoming 1000 gives false, incoming 1500 gives true, and an unseen item at 1500
     * gives true.
     */
    private fun InboxItemTuple.hasChanges(inboxItemsEntities: List<InboxItemTuple>): Boolean {
        val currentItem = inboxItemsEntities.find { currentItem ->
            currentItem.itemId == this.itemId
        }

        return this.updatedAt.toEpochMilli() > (currentItem?.updatedAt?.toEpochMilli() ?: 0L)
    }

    companion object {
        const val PAGE_SIZE = 20
    }

}
