/*
 * Refreshes inbox items for locally stored chats that belong to the given tickets and have a
 * support case, grouped by reservation; each reservation gets two concurrent fetch jobs, and the
 * call returns only once all of them finish, with a failure in any job cancelling the rest.
 */
package com.soldevik.support.arch

import com.soldevik.support.models.ZendeskTicket
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun FetchSupportChatDetailsUseCaseImpl.fetchInboxItems(
    zendeskTickets: List<ZendeskTicket>
): Unit = coroutineScope {
    val ticketIds = zendeskTickets.map { it.ticketId }
    this@fetchInboxItems.supportChatLocalRepo.getAllChats()
        .map { it.chat }
        .filter { chat -> chat.ticketId in ticketIds }
        .filter { it.hasSupportCase }
        .groupBy { it.reservationId }
        .flatMap { (reservationId, chats) ->
            // One job per reservation for cleaning tickets and one for the remaining support cases
            val (cleanings, others) = chats.partition { it.isCleaning }
            // Cleaning chats without a ticket ID are skipped rather than passed on as null.
            val cleaningTicketIds = cleanings.mapNotNull { it.ticketId }
            listOf(
                buildFetchInboxItemsForCleaningsJob(this, reservationId, cleaningTicketIds),
                buildFetchInboxItemsForSupportCasesJob(this, reservationId, others.map { it.supportCaseId })
            )
        }
        .awaitAll()
}
