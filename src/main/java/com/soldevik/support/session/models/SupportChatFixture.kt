/*
 * Builds SupportChat values from named defaults, so a caller overrides only the fields it varies
 * and all other fields stay fixed.
 */
package com.soldevik.support.session.models

import com.soldevik.support.cases.models.SupportCaseStatus
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Both timestamps default to the same UTC instant, so createdAt equals updatedAt unless one is
 * passed. With all defaults the chat is CLEANING (isCleaning is true), unread, not stored in the
 * backend, and has no follow-ups, so getActiveTicketId returns "ticketId".
 */
fun createSupportChat(
    supportCaseId: String = "supportCaseId",
    title: String? = "title",
    supportChatType: SupportChatType = SupportChatType.CLEANING,
    supportCaseStatus: SupportCaseStatus? = SupportCaseStatus.UNDEFINED,
    supportSessionStatus: SupportSessionStatus = SupportSessionStatus.UNDEFINED,
    isStoredInBackend: Boolean = false,
    reservationId: String = "reservationId",
    ticketId: String? = "ticketId",
    followUpTickets: List<String> = emptyList(),
    hasPendingFollowUp: Boolean = false,
    read: Boolean = false,
    createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    updatedAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC"))
) = SupportChat(
    supportCaseId = supportCaseId,
    title = title,
    supportChatType = supportChatType,
    supportCaseStatus = supportCaseStatus,
    supportSessionStatus = supportSessionStatus,
    isStoredInBackend = isStoredInBackend,
    reservationId = reservationId,
    ticketId = ticketId,
    followUpTickets = followUpTickets,
    hasPendingFollowUp = hasPendingFollowUp,
    read = read,
    createdAt = createdAt,
    updatedAt = updatedAt
)
