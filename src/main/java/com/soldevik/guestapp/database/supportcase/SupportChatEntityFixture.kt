/*
 * Builds support chat entities from fixed default values, so a caller only overrides the fields it
 * needs and everything else stays the same on each call.
 */
package com.soldevik.guestapp.database.supportcase

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Each parameter has a default, and both timestamps share the same UTC instant; read defaults to
 * false here, while the column's schema default is true.
 */
fun createSupportChatEntity(
    supportCaseId: String = "supportCaseId",
    title: String? = "title",
    supportCaseStatus: String? = "supportCaseStatus",
    supportSessionStatus: String = "supportSessionStatus",
    supportChatType: String = "supportChatType",
    isStoredInBackend: Boolean = false,
    reservationId: String = "reservationId",
    ticketId: String? = "ticketId",
    hasPendingFollowUp: Boolean = false,
    read: Boolean = false,
    createdAt: ZonedDateTime = ZonedDateTime.of(
        1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC"),
    ),
    updatedAt: ZonedDateTime = ZonedDateTime.of(
        1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC"),
    ),
) = SupportChatEntity(
    supportCaseId = supportCaseId,
    title = title,
    supportCaseStatus = supportCaseStatus,
    supportSessionStatus = supportSessionStatus,
    supportChatType = supportChatType,
    isStoredInBackend = isStoredInBackend,
    reservationId = reservationId,
    ticketId = ticketId,
    hasPendingFollowUp = hasPendingFollowUp,
    read = read,
    createdAt = createdAt,
    updatedAt = updatedAt,
)

/**
 * The follow-up list is empty by default, so activeTicketId falls back to the chat's own ticketId.
 */
fun createSupportChatWithFollowUpsEntity(
    chat: SupportChatEntity = createSupportChatEntity(),
    followUpTickets: List<FollowUpTicketEntity> = emptyList(),
) = SupportChatWithFollowUpsEntity(
    chat = chat,
    followUpTickets = followUpTickets,
)
