/*
 * Pairs one support chat with its follow-up tickets, possibly none.
 */
package com.soldevik.guestapp.database.supportcase

data class SupportChatWithFollowUpsEntity(
    val chat: SupportChatEntity,
    val followUpTickets: List<FollowUpTicketEntity>
)
