/*
 * Refreshes the current reservation's stored inbox items from the server and passes the changes on
 * to the support chat and sticky components. run gets the reservation and reads its stored items
 * first, because their count sets how many items to request. On success, saveDelta saves only the
 * fetched items that are new or newer than their stored copy. It then sends every fetched item of
 * a support-chat type to the chat store. Finally it initialises a sticky component for each saved
 * item.
 */
package com.soldevik.guestapp.features.home.inbox.arch

import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.TYPES_INCLUDED_IN_SUPPORT_CHAT
import com.soldevik.guestapp.core.clock.ext.toEpochMilli
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.guestapp.features.home.inbox.list.arch.FetchNextInboxPageUseCaseImpl
import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.FetchInboxItemsException
import com.soldevik.inbox.arch.FetchInboxItemsUseCase
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.models.SupportChatMapper
import kotlinx.coroutines.CoroutineDispatcher

internal class FetchInboxItemsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val mapper: InboxItemMapper,
    private val inboxItemsRemoteRepo: InboxItemsRemoteRepo,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val initStickyComponentUseCase: InitStickyComponentUseCase,
    private val supportChatMapper: SupportChatMapper,
    private val supportChatLocalRepo: SupportChatLocalRepo,
) : BaseNoResultUseCase<Unit>(), FetchInboxItemsUseCase {

    /**
     * The base use case is given the IO dispatcher here.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        val result = getReservationUseCase(Unit)
        // A failed reservation lookup is rethrown as its own throwable before getOrThrow is
        // reached.
        if (result is Failure) throw result.throwable
        val reservation = result.getOrThrow()

        // The number of stored items sets the request size: with 45 stored and a smaller page
        // size, 45 items are requested, so the refresh covers everything already shown.
        val inboxItemEntities = inboxItemsLocalRepo.findByReservationId(
            reservationId = reservation.id,
        )

        // Newest first, as many items as are stored but at least a page of the list. A network
        // error returns quietly and leaves stored items unchanged; every other failure throws.
        when (
            val response = inboxItemsRemoteRepo.get(
                reservationId = reservation.id,
                maxId = null,
                count = maxOf(inboxItemEntities.size, FetchNextInboxPageUseCaseImpl.PAGE_SIZE),
                order = "DESC",
            )
        ) {
            is ApiResult.ApiSuccess -> {
                // A success with null data counts as a failure, while an empty list simply saves
                // nothing.
                val entity = response.data
                    ?: throw FetchInboxItemsException("No inbox items were returned")
                saveDelta(
                    reservationId = reservation.id,
                    inboxItemsResponse = entity,
                    inboxItemEntities = inboxItemEntities,
                )
            }
            is ApiResult.ApiError -> {
                // The message carries the HTTP code and the error list.
                throw FetchInboxItemsException("${response.code} -> ${response.errors}")
            }
            is ApiResult.UnknownError -> {
                throw FetchInboxItemsException(
                    message = "Failed while processing get() response",
                    cause = response.error,
                )
            }
            is ApiResult.NetworkError -> return
        }
    }

    private suspend fun saveDelta(
        reservationId: String,
        inboxItemsResponse: List<InboxItemResponse>,
        inboxItemEntities: List<InboxItemTuple>,
    ) {
        val tuplesToSave = ArrayList<InboxItemTuple>()
        // Each response is mapped with the reservation id, so tuples match the stored ones by item
        // id.
        val tuples = inboxItemsResponse.map { mapper.toTuple(it, reservationId) }

        tuples.forEach { tuple ->
            val inboxItemEntity = inboxItemEntities.firstOrNull {
                it.itemId == tuple.itemId
            }

            val timestamp = tuple.updatedAt.toEpochMilli()
            // An item not stored yet compares against 0 and is saved. A stored item is saved only
            // if strictly newer: with stored 1000, a fetched 1000 is skipped and 1001 is saved.
            val existingUpdatedAt = inboxItemEntity?.updatedAt?.toEpochMilli() ?: 0L
            if (timestamp > existingUpdatedAt) {
                tuplesToSave.add(tuple)
            }
        }

        if (tuplesToSave.isNotEmpty()) {
            inboxItemsLocalRepo.save(tuplesToSave)
        }

        // Every fetched tuple goes to the chat store, not just the changed ones.
        saveChatMessages(tuples)

        // Sticky components start only for new or changed items, after those items have been
        // saved.
        tuplesToSave.forEach { tuple ->
            InitStickyComponentUseCase.Params(
                itemId = tuple.itemId,
                reservationId = tuple.reservationId,
                inboxItemType = tuple.type,
                isRead = tuple.status == InboxItemStatus.READ,
            ).run {
                initStickyComponentUseCase.invoke(this)
            }
        }
    }

    private suspend fun saveChatMessages(fetchedItems: List<InboxItemTuple>) {
        val items = fetchedItems
            .filter { item -> item.type in TYPES_INCLUDED_IN_SUPPORT_CHAT }
            .map { item -> computeSupportCaseId(item) to item }
            .mapNotNull { (supportCaseId, item) ->
                supportChatMapper.toSupportChatMessageEntity(supportCaseId, item)
            }

        // No write happens when no item qualifies.
        if (items.isEmpty()) return

        supportChatLocalRepo.addMessages(items)
    }

    private suspend fun computeSupportCaseId(tuple: InboxItemTuple): String? {
        if (tuple.supportCaseId != null) return tuple.supportCaseId
        // Without a support case id, fall back to the chat stored for the item's ticket
        val ticketId = tuple.ticketId ?: return null
        val chat = supportChatLocalRepo.findByTicketId(ticketId)
        // Returns null when no chat is stored for the ticket or the chat has no support case id.
        return chat?.chat?.supportCaseId
    }
}
