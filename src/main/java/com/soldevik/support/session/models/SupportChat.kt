/*
 * Holds one support chat's state as an immutable value: case and session status, read and
 * follow-up flags, linked ticket ids, and creation and update timestamps.
 */
package com.soldevik.support.session.models

import com.soldevik.support.cases.models.SupportCaseStatus
import org.threeten.bp.ZonedDateTime

/**
 * The last entry of followUpTickets, when present, takes precedence over ticketId as the active
 * ticket.
 */
data class SupportChat(
    val supportCaseId: String,
    val title: String?,
    val supportChatType: SupportChatType,
    val supportCaseStatus: SupportCaseStatus?,
    val supportSessionStatus: SupportSessionStatus,
    val isStoredInBackend: Boolean,
    val reservationId: String,
    val ticketId: String?,
    val followUpTickets: List<String>,
    val hasPendingFollowUp: Boolean,
    val read: Boolean,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime
)
