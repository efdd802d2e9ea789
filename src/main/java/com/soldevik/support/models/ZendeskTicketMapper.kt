/*
 * Maps a Zendesk SDK Request, plus a booking code and unread flag supplied by the caller, into a
 * ZendeskTicket.
 */
package com.soldevik.support.models

import com.soldevik.guestapp.core.clock.ext.toZonedDateTime
import zendesk.support.Request
import zendesk.support.RequestStatus

class ZendeskTicketMapper {

    /**
     * Throws if id, createdAt, lastComment or its createdAt, requesterId or status is null.
     */
    fun toZendeskTicket(request: Request, bookingCode: String, isUnread: Boolean): ZendeskTicket =
        ZendeskTicket(
            ticketId = request.id!!,
            bookingCode = bookingCode,
            isUnread = isUnread,
            createdAt = request.createdAt!!.toZonedDateTime(),
            lastMessageAt = request.lastComment!!.createdAt!!.toZonedDateTime(),
            requesterId = request.requesterId!!,
            status = when (request.status!!) {
                // Only Solved and Closed keep their own status; every other SDK status becomes
                // open, so NEW never comes from here.
                RequestStatus.Solved -> ZendeskTicketStatus.SOLVED.value
                RequestStatus.Closed -> ZendeskTicketStatus.CLOSED.value
                else -> ZendeskTicketStatus.OPEN.value
            }
        )
}
