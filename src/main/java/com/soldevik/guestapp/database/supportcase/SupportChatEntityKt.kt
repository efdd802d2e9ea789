/*
 * Holds the support chat table name and works out which ticket is currently active for a chat.
 */
@file:JvmName("SupportChatEntityKt")

package com.soldevik.guestapp.database.supportcase

const val SUPPORT_CHAT_TABLE = "SupportChat"

val SupportChatWithFollowUpsEntity.activeTicketId: String?
    get() {
        // The follow-up with the highest order wins; if there are no follow-ups, or the winner's
        // ticketId is null, the chat's ticketId is used.
        return followUpTickets
            .maxByOrNull { entity -> entity.order }
            ?.ticketId
            ?: chat.ticketId
    }
