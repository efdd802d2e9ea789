/*
 * Converts inbox items between the database tuple, the InboxItem data object and the remote
 * response by copying each field by name. Tuples and InboxItem convert both ways, while responses
 * convert only one way, into tuples.
 */
package com.soldevik.inbox.models

import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.inbox.arch.remote.InboxItemResponse

class InboxItemMapper {

    /**
     * Field-for-field copy, in which a null body, support case, task or ticket id passes through
     * as null.
     */
    fun toInboxItem(item: InboxItemTuple) = InboxItem(
        itemId = item.itemId,
        reservationId = item.reservationId,
        body = item.body,
        subject = item.subject,
        type = item.type,
        status = item.status,
        createdAt = item.createdAt,
        updatedAt = item.updatedAt,
        actionStatus = item.actionStatus,
        supportCaseId = item.supportCaseId,
        taskId = item.taskId,
        ticketId = item.ticketId
    )

    fun toTuple(item: InboxItem) = InboxItemTuple(
        itemId = item.itemId,
        reservationId = item.reservationId,
        body = item.body,
        subject = item.subject,
        type = item.type,
        status = item.status,
        createdAt = item.createdAt,
        updatedAt = item.updatedAt,
        actionStatus = item.actionStatus,
        supportCaseId = item.supportCaseId,
        taskId = item.taskId,
        ticketId = item.ticketId
    )

    /**
     * The reservationId comes from the caller rather than from the response, and every other field
     * is copied from source.
     */
    fun toTuple(source: InboxItemResponse, reservationId: String) = InboxItemTuple(
        itemId = source.itemId,
        reservationId = reservationId,
        body = source.body,
        subject = source.subject,
        type = source.type,
        status = source.status,
        createdAt = source.createdAt,
        updatedAt = source.updatedAt,
        actionStatus = source.actionStatus,
        supportCaseId = source.supportCaseId,
        taskId = source.taskId,
        ticketId = source.ticketId
    )
}
