package com.soldevik.inbox.models

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import org.threeten.bp.ZonedDateTime

/**
 *  Data transfer object of an inbox item
 */
data class InboxItem(
    val itemId: Int,
    val reservationId: String,
    val body: String?,
    val subject: String,
    val type: InboxItemType,
    val status: InboxItemStatus,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
    val actionStatus: InboxActionStatus,
    val supportCaseId: String?,
    val taskId: String?,
    val ticketId: String?
)
