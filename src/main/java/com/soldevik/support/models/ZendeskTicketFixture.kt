/*
 * Builds ZendeskTicket instances with constant defaults, overriding only the fields a case needs.
 */
package com.soldevik.support.models

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * createdAt and lastMessageAt default to the same UTC instant, and the default status string
 * matches no ZendeskTicketStatus value, so ZendeskTicketStatusMapper turns it into CLOSED.
 */
fun createZendeskTicket(
    ticketId: String = "ticketId",
    bookingCode: String = "bookingCode",
    isUnread: Boolean = false,
    createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    lastMessageAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    requesterId: Long = 0,
    status: String = "status"
) = ZendeskTicket(
    ticketId = ticketId,
    bookingCode = bookingCode,
    isUnread = isUnread,
    createdAt = createdAt,
    lastMessageAt = lastMessageAt,
    requesterId = requesterId,
    status = status
)
