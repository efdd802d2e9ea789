/*
 * Syncs support chats from the remote ticket service into the local chat store, then refreshes the
 * inbox items tied to those chats. run picks tickets by Params variant and makes sure each has a
 * local chat, either through its reservation's support cases or as a standalone legacy chat. It
 * then adds the other tickets that share a local chain with them, saves comments with parents
 * before follow-ups, and runs the inbox fetches concurrently per reservation. The local repo is
 * the shared state, and each later step reads back chats that earlier steps stored, so the steps
 * must keep their order. Any exception is logged and rethrown.
 */
package com.soldevik.support.arch

import com.soldevik.collections.mapInnerCollection
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatEntity
import com.soldevik.guestapp.database.supportcase.SupportChatWithFollowUpsEntity
import com.soldevik.inbox.arch.FetchSupportCaseInboxItemsUseCase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.interactor.produce
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.GetReservationsUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.support.arch.FetchSupportChatDetailsUseCase.Params
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import com.soldevik.support.cases.arch.FetchSupportCasesUseCase
import com.soldevik.support.cleaning.arch.FetchCleaningsUseCase
import com.soldevik.support.models.ZendeskTicket
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportChatMessageOrigin
import com.soldevik.support.session.models.SupportChatMessageOriginMapper
import com.soldevik.support.session.models.SupportChatType
import com.soldevik.support.session.models.SupportChatTypeMapper
import com.soldevik.user.arch.GetUserUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class FetchSupportChatDetailsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportProvider: SupportProvider,
    private val fetchReservationsUseCase: FetchReservationsUseCase,
    private val getReservationsUseCase: GetReservationsUseCase,
    private val fetchSupportCasesUseCase: FetchSupportCasesUseCase,
    private val fetchCleaningsUseCase: FetchCleaningsUseCase,
    internal val fetchSupportCaseInboxItemsUseCase: FetchSupportCaseInboxItemsUseCase,
    private val markZendeskTicketAsReadUseCase: MarkZendeskTicketAsReadUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val supportChatMapper: SupportChatMapper,
    internal val supportChatLocalRepo: SupportChatLocalRepo,
    private val zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo,
    private val logger: Logger,
) : FetchSupportChatDetailsUseCase,
    BaseNoResultUseCase<FetchSupportChatDetailsUseCase.Params>() {
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    private val tag = this::class.java.simpleName

    /**
     * The order matters: chats must be stored locally before chains are read, because
     * partitionParentsAndFollowUps requires every ticket to sit in exactly one local chain.
     * Provider setup runs outside the try, so failures there are not logged by this method.
     */
    override suspend fun run(params: Params) {
        initializeSupportProviderIfNeeded()

        try {
            logger.info(tag, "Fetching support chat details with params: $params")

            val zendeskTickets = fetchZendeskTickets(params)

            logger.info(tag, "Saving missing chats")
            saveMissingChats(zendeskTickets)

            logger.info(tag, "Ensuring chains of zendesk tickets")
            val zendeskTicketsWithChains = ensureZendeskTicketInChains(zendeskTickets)

            logger.info(tag, "Saving messages")
            saveMessages(zendeskTicketsWithChains)

            logger.info(tag, "Fetching inbox items related to chats")
            fetchInboxItems(zendeskTicketsWithChains)
        } catch (error: Exception) {
            logger.error(tag, "Failed to fetch support chat. Reason: $error")
            // Rethrowing after logging lets the failure reach whoever invoked the use case.
            throw error
        }
    }

    /**
     * The two single-ticket variants return an empty list when getTicket gives null, because
     * listOfNotNull drops the null.
     */
    private suspend fun fetchZendeskTickets(params: Params): List<ZendeskTicket> =
        when (params) {
            Params.FetchAllChats -> {
                zendeskTicketRemoteRepo.getAllTickets()
            }

            Params.FetchChatsWithUpdates -> {
                zendeskTicketRemoteRepo.getUpdatedTickets()
            }

            is Params.FetchChatByTicketId -> {
                listOfNotNull(zendeskTicketRemoteRepo.getTicket(params.ticketId))
            }

            is Params.FetchChatBySupportCaseId -> {
                fetchZendeskTicketsBySupportCaseId(
                    params.reservationId,
                    params.supportCaseId,
                )
            }
        }

    /**
     * The ticket id comes from the locally stored chat for the support case if one exists;
     * otherwise the support case is fetched remotely and its ticket id is used. A null result ends
     * in an empty list, for example when the fetched chat has no ticketId.
     */
    private suspend fun fetchZendeskTicketsBySupportCaseId(
        reservationId: String,
        supportCaseId: String,
    ): List<ZendeskTicket> {
        val existingSupportChat =
            supportChatLocalRepo.findSupportChatBySupportCaseId(
                supportCaseId,
            )

        val ticketId =
            existingSupportChat?.chat?.ticketId ?: fetchAssociatedEntityAndGetTicketId(
                reservationId,
                supportCaseId,
            ) ?: return emptyList()

        // Going through the ticket-id variant keeps single-ticket fetching in one branch.
        return fetchZendeskTickets(Params.FetchChatByTicketId(ticketId))
    }

    /**
     * Tickets whose ids are not among the parent or follow-up ids of the matching reservations'
     * support chats count as legacy and are stored directly. For example, if tickets A and B
     * arrive and the reservation chats cover only A, only B is saved as legacy.
     */
    private suspend fun saveMissingChats(zendeskTickets: List<ZendeskTicket>) {
        val reservations =
            fetchAndGetReservations()

        val supportChats =
            saveSupportChats(reservations, zendeskTickets)

        val legacySupportChats =
            zendeskTickets.filterNot { it.ticketId in supportChats }

        if (legacySupportChats.isEmpty()) {
            return
        }

        logger.info(tag, "Saving legacy support chats with ticket IDs: ${legacySupportChats.map { it.ticketId }}")

        saveLegacySupportChats(reservations, legacySupportChats)
    }

    /**
     * A chain is one local chat's parent id plus its follow-up ids. singleOrNull skips any
     * requested ticket found in no chain or in several. Siblings are fetched remotely and null
     * results are dropped. For example, a request for [F1] with a local chain [P, F1, F2] returns
     * [F1, P, F2].
     */
    private suspend fun ensureZendeskTicketInChains(
        zendeskTicketsToUpdate: List<ZendeskTicket>,
    ): List<ZendeskTicket> {
        logger.info(tag, "Zendesk tickets to update: ${zendeskTicketsToUpdate.map { it.ticketId }}")
        // Chain entries are reduced to plain id strings so they can be compared with
        // ZendeskTicket.ticketId.
        val localTicketChainedIds =
            getLocalTicketChainedIds()
                .mapInnerCollection { it.value }

        logger.info(tag, "Local ticket chained ids: $localTicketChainedIds")

        val ticketIds =
            zendeskTicketsToUpdate.map { it.ticketId }
        val chainedIdsForTickets =
            ticketIds.mapNotNull { ticketId -> localTicketChainedIds.singleOrNull { ticketId in it } }
        // Tickets that share a chain with the requested ones but were not fetched yet
        val missingTicketIds =
            chainedIdsForTickets
                .distinct()
                .flatten()
                .filterNot { it in ticketIds }
        val missingTickets =
            missingTicketIds.mapNotNull { id -> zendeskTicketRemoteRepo.getTicket(id) }

        logger.info(tag, "Missing tickets: ${missingTickets.map { it.ticketId }}")

        return zendeskTicketsToUpdate + missingTickets
    }

    /**
     * Fetching support cases for each reservation that matches a booking code fills the local repo
     * as a side effect. The result lists every parent and follow-up ticket id of those
     * reservations' backend-stored chats.
     */
    private suspend fun saveSupportChats(
        reservations: List<Reservation>,
        zendeskTickets: List<ZendeskTicket>,
    ): List<String> {
        val bookingCodes = zendeskTickets.map { it.bookingCode }.distinct()
        return reservations
            .filter { it.bookingCode in bookingCodes }
            .map { fetchAndGetSupportCases(it.id) }
            .flatten()
            .flatMap { it.chat.ticketId?.let { listOf(it) }.orEmpty() + it.followUpTickets.mapNotNull { it.ticketId }
            }
    }

    /**
     * Each legacy ticket becomes a chat whose supportCaseId is its own ticketId, and it is marked
     * read only when the ticket is not unread. The reservation id is empty when no reservation, or
     * more than one, shares the ticket's booking code.
     */
    private suspend fun saveLegacySupportChats(
        reservations: List<Reservation>,
        legacySupportChats: List<ZendeskTicket>,
    ) {
        legacySupportChats.forEach { ticket ->
            val reservationId =
                reservations
                    .singleOrNull { it.bookingCode == ticket.bookingCode }
                    ?.id
                    .orEmpty()

            val supportChatEntity =
                supportChatMapper.toSupportChatEntity(
                    supportCaseId = ticket.ticketId,
                    zendeskTicket = ticket,
                    reservationId = reservationId,
                    isRead = !ticket.isUnread,
                )

            supportChatLocalRepo.addChat(supportChatEntity)
        }
    }

    private suspend fun fetchAndGetReservations(): List<Reservation> {
        // All reservations are fetched, so older tickets can still be matched. getOrThrow
        // propagates a failed read.
        fetchReservationsUseCase.invoke(FetchReservationsUseCase.Params(forceRefresh = false))

        return getReservationsUseCase.invoke(Unit).getOrThrow()
    }

    /**
     * Cleanings and support cases are fetched first, then only the first emission of the local
     * observation is read. If the flow ends without emitting, the result is an empty list. Chats
     * not stored in the backend are filtered out.
     */
    private suspend fun fetchAndGetSupportCases(reservationId: String): List<SupportChatWithFollowUpsEntity> {
        fetchCleaningsUseCase.invoke(FetchCleaningsUseCase.Params.ByReservationId(reservationId))
        fetchSupportCasesUseCase.invoke(FetchSupportCasesUseCase.Params.ByReservationId(reservationId))

        return supportChatLocalRepo.observeChatsByReservationId(reservationId).firstOrNull().orEmpty()
            .filter { it.chat.isStoredInBackend }
    }

    /**
     * This is the single-case counterpart: the support case id also serves as the ticket id for
     * the cleaning fetch. The result is null when the case is still missing locally after both
     * fetches.
     */
    private suspend fun fetchAndGetSupportCase(
        reservationId: String,
        supportCaseId: String,
    ): SupportChatWithFollowUpsEntity? {
        fetchCleaningsUseCase.invoke(
            FetchCleaningsUseCase.Params.ByTicketIds(
                reservationId = reservationId,
                ticketIds = listOf(supportCaseId),
            ),
        )
        fetchSupportCasesUseCase.invoke(FetchSupportCasesUseCase.Params.BySupportCaseId(supportCaseId))

        return supportChatLocalRepo.findSupportChatBySupportCaseId(supportCaseId)
    }

    /**
     * If the support case is found, its chat's ticketId is returned, which may be null. If it is
     * not found, supportCaseId itself is used as the ticket id.
     */
    private suspend fun fetchAssociatedEntityAndGetTicketId(
        reservationId: String,
        supportCaseId: String,
    ): String? =
        fetchAndGetSupportCase(
            reservationId,
            supportCaseId,
        ).let { supportCase -> if (supportCase != null) supportCase.chat.ticketId else supportCaseId }

    private suspend fun saveMessages(zendeskTickets: List<ZendeskTicket>) {
        // Parents are saved before their follow-ups
        val (parentTickets, followUpTickets) = partitionParentsAndFollowUps(zendeskTickets)
        // Each saveMessagesInternal call reads all chats again, so the follow-up pass sees
        // whatever the parent pass stored.
        saveMessagesInternal(parentTickets)
        saveMessagesInternal(followUpTickets)
    }

    /**
     * The chat list is read once per pass. A ticket matching no chat by parent or follow-up id is
     * skipped. Every remote comment is mapped under the chat's supportCaseId before ordering and
     * saving.
     */
    private suspend fun saveMessagesInternal(tickets: List<ZendeskTicket>) {
        val globalSupportChats = supportChatLocalRepo.getAllChats()
        tickets.forEach { ticket ->
            logger.info(tag, "Saving messages for ticket :${ticket.ticketId}")
            val correspondingSupportChatWithFollowUps = findCorrespondingChatWithFollowUps(
                supportChats = globalSupportChats,
                zendeskTicket = ticket,
            ) ?: return@forEach

            val comments =
                fetchNewCommentsForTicket(
                    ticketId = ticket.ticketId,
                    supportCaseId = correspondingSupportChatWithFollowUps.chat.supportCaseId,
                )

            val commentsWithPreservedOrder =
                ensureMessageOrder(
                    comments = comments,
                    supportCaseId = correspondingSupportChatWithFollowUps.chat.supportCaseId,
                )

            logger.info(tag, "Number of new messages to save :${commentsWithPreservedOrder.size}")

            var supportChatWithFollowUp = correspondingSupportChatWithFollowUps

            // An unread ticket marks its chat unread.
            if (ticket.isUnread) {
                supportChatWithFollowUp =
                    supportChatWithFollowUp.copy(
                        chat = supportChatWithFollowUp.chat.copy(
                            read = false,
                        ),
                    )
            }

            supportChatLocalRepo.updateSupportChat(
                supportChatWithFollowUp,
                commentsWithPreservedOrder,
            )

            // This runs only after updateSupportChat returns, so a failed update leaves the ticket
            // unmarked.
            markZendeskTicketAsReadUseCase.invoke(MarkZendeskTicketAsReadUseCase.Params(ticket.ticketId))
        }
    }

    /**
     * The enclosing coroutineScope waits for every job; awaitAll rethrows the first failure and
     * the scope cancels the remaining jobs.
     */
    private suspend fun fetchInboxItems(zendeskTickets: List<ZendeskTicket>) {
        coroutineScope {
            val allChats = supportChatLocalRepo.getAllChats()
            // Inbox items are fetched per reservation, separately for cleanings and support cases
            val chatsByReservationId =
                zendeskTickets
                    .mapNotNull { findCorrespondingChatWithFollowUps(allChats, it)?.chat }
                    .distinct()
                    .filter { it.hasSupportCase }
                    .groupBy { it.reservationId }
            val jobs =
                chatsByReservationId.flatMap { (reservationId, chats) ->
                    val (cleanings, supportCases) = chats.partition { it.isCleaning }
                    // Both jobs are built even when one partition is empty, so one of them may
                    // receive an empty id list.
                    listOf(
                        buildFetchInboxItemsForCleaningsJob(
                            reservationId = reservationId,
                            ticketIds = cleanings.map { it.supportCaseId },
                        ),
                        buildFetchInboxItemsForSupportCasesJob(
                            reservationId = reservationId,
                            supportCaseIds = supportCases.map { it.supportCaseId },
                        ),
                    )
                }

            jobs.awaitAll()
        }
    }

    private fun CoroutineScope.buildFetchInboxItemsForCleaningsJob(
        reservationId: String,
        ticketIds: List<String>,
    ): Deferred<Unit> =
        async {
            fetchSupportCaseInboxItemsUseCase.invoke(
                FetchSupportCaseInboxItemsUseCase.Params.ByTicketIds(reservationId, ticketIds),
            )
        }

    private fun CoroutineScope.buildFetchInboxItemsForSupportCasesJob(
        reservationId: String,
        supportCaseIds: List<String>,
    ): Deferred<Unit> =
        async {
            fetchSupportCaseInboxItemsUseCase.invoke(
                FetchSupportCaseInboxItemsUseCase.Params.BySupportCaseIds(reservationId, supportCaseIds),
            )
        }

    /**
     * A non-cleaning chat whose supportCaseId equals its ticketId is false. Legacy chats are
     * stored that way, so they are excluded from inbox fetches; for example, supportCaseId "T1"
     * with ticketId "T1" gives false.
     */
    internal val SupportChatEntity.hasSupportCase: Boolean
        get() = isCleaning || supportCaseId != ticketId

    internal val SupportChatEntity.isCleaning: Boolean
        get() = SupportChatTypeMapper.fromRawValue(supportChatType) == SupportChatType.CLEANING

    private suspend fun fetchNewCommentsForTicket(
        ticketId: String,
        supportCaseId: String,
    ): List<SupportChatCommentWithAttachmentsEntity> =
        zendeskTicketRemoteRepo.getComments(ticketId).map { zendeskComment ->
            supportChatMapper.toSupportChatCommentWithAttachmentsEntity(
                supportCaseId = supportCaseId,
                zendeskComment = zendeskComment,
            )
        }

    /**
     * Setup is skipped when the provider is already initialized or when the first user emission
     * has a blank code; run carries on in both cases.
     */
    private suspend fun initializeSupportProviderIfNeeded() {
        if (supportProvider.isInitialized()) {
            return
        }

        val userCode = getUserUseCase.produce().first().code
        if (userCode.isBlank()) {
            return
        }

        supportProvider.initialize(userCode)
    }

    /**
     * A ticket matches a chat by its parent id or by any follow-up id, and the first matching chat
     * in list order wins.
     */
    private fun findCorrespondingChatWithFollowUps(
        supportChats: List<SupportChatWithFollowUpsEntity>,
        zendeskTicket: ZendeskTicket,
    ): SupportChatWithFollowUpsEntity? =
        supportChats.firstOrNull {
            it.chat.ticketId == zendeskTicket.ticketId ||
                it.followUpTickets.any { followUpTicket -> followUpTicket.ticketId == zendeskTicket.ticketId }
        }

    private suspend fun getLocalTicketChainedIds(): List<List<ZendeskTicketId>> =
        supportChatLocalRepo.getAllChats().map { it.getChainedIds() }

    /**
     * The parent id comes first, when non-null, followed by the follow-up ids in stored order;
     * each id is tagged with its role so callers can tell parents from follow-ups.
     */
    private fun SupportChatWithFollowUpsEntity.getChainedIds(): List<ZendeskTicketId> =
        listOfNotNull(chat.ticketId?.let { ZendeskTicketId.Parent(it) }) + followUpTickets.mapNotNull { it.ticketId }
            .map { ZendeskTicketId.FollowUp(value = it) }


    /**
     * single throws unless exactly one local chain entry has the ticket's id. That exception
     * propagates to run's catch. Tickets tagged Parent go into the first list.
     */
    private suspend fun partitionParentsAndFollowUps(zendeskTickets: List<ZendeskTicket>): Pair<List<ZendeskTicket>, List<ZendeskTicket>> {
        val ticketIdsInChains = getLocalTicketChainedIds().flatten()
        return zendeskTickets.partition {
            ticketIdsInChains.single { id -> id.value == it.ticketId } is ZendeskTicketId.Parent
        }
    }

    // Keeps the timestamp and order of comments that were already saved locally as sent by the app
    private suspend fun ensureMessageOrder(
        comments: List<SupportChatCommentWithAttachmentsEntity>,
        supportCaseId: String,
    ): List<SupportChatCommentWithAttachmentsEntity> {
        // These are locally stored comments for this chat that have the app's own origin and
        // already carry a remote commentId; only the first emission is read.
        val savedBlueGroundComments =
            supportChatLocalRepo.observeComments(supportCaseId).firstOrNull().orEmpty().filter {
                SupportChatMessageOriginMapper.fromValue(it.message.origin) == SupportChatMessageOrigin.BLUEGROUND &&
                    it.message.commentId != null
            }

        // Only comments whose origin is not the app's are adjusted. A match by commentId with a
        // saved app comment copies that comment's timestamp and relativeOrder; anything else
        // passes through unchanged. For example, a fetched comment with id 7 takes the stored
        // timestamp of the saved app comment with id 7.
        return comments.map {
            val origin = SupportChatMessageOriginMapper.fromValue(it.message.origin)
            if (origin != SupportChatMessageOrigin.BLUEGROUND) {
                savedBlueGroundComments.firstOrNull { blueGroundComment -> blueGroundComment.message.commentId == it.message.commentId }
                    ?.let { matchingBlueGroundComment ->
                        it.copy(
                            message =
                                it.message.copy(
                                    timestamp = matchingBlueGroundComment.message.timestamp,
                                    relativeOrder = matchingBlueGroundComment.message.relativeOrder,
                                ),
                        )
                    } ?: it
            } else {
                it
            }
        }
    }
}
