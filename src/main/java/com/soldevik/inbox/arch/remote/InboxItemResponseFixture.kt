/*
 * Supplies a test helper that builds an InboxItemResponse in which every argument has a default,
 * so a test sets only the fields it checks.
 */
package com.soldevik.inbox.arch.remote

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Both timestamps default to the same midnight in UTC, so createdAt equals updatedAt unless one is
 * overridden. The three nullable ids default to fixed text, so a test of a missing id must pass
 * null explicitly.
 */
fun createInboxItemResponse(
    itemId: Int = 0,
    body: String? = "body",
    subject: String = "subject",
    type: InboxItemType = InboxItemType.UNDEFINED,
    status: InboxItemStatus = InboxItemStatus.UNDEFINED,
    createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    updatedAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    actionStatus: InboxActionStatus = InboxActionStatus.UNDEFINED,
    supportCaseId: String? = "supportCaseId",
    taskId: String? = "taskId",
    ticketId: String? = "ticketId"
) = InboxItemResponse(
    itemId = itemId,
    body = body,
    subject = subject,
    type = type,
    status = status,
    createdAt = createdAt,
    updatedAt = updatedAt,
    actionStatus = actionStatus,
    supportCaseId = supportCaseId,
    taskId = taskId,
    ticketId = ticketId
)
