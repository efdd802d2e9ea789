/*
 * Immutable support ticket tied to a booking code, with unread flag, timestamps, requester and
 * status string.
 */
package com.soldevik.support.models

import org.threeten.bp.ZonedDateTime

data class ZendeskTicket(
    val ticketId: String,
    val bookingCode: String,
    val isUnread: Boolean,
    val createdAt: ZonedDateTime,
    val lastMessageAt: ZonedDateTime,
    val requesterId: Long,
    val status: String
)
