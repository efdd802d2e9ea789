package com.soldevik.inbox.models

import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.inbox.arch.remote.InboxItemResponse

/**
 * Field-for-field copies between the domain model, the database tuple and the network response; a
 * field added to InboxItem must be added to all three functions.
 */
class InboxItemMapper {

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
     * The response carries no reservation id, so the caller supplies the reservation the item was
     * fetched for.
     */
    fun toTuple(item: InboxItemResponse, reservationId: String) = InboxItemTuple(
        itemId = item.itemId,
        reservationId = reservationId,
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
}
