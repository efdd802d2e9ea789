/*
 * Test-data builders for support-chat entities. Each parameter has a fixed default, so a caller
 * overrides only the fields a case needs and gets an otherwise predictable entity.
 */
package com.soldevik.guestapp.database.supportcase

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Every nullable field defaults to a non-null value, so pass null explicitly to test a missing
 * agent, event, comment or inbox item. The fixed UTC timestamp keeps results independent of the
 * clock.
 */
fun createSupportChatMessageEntity(
    id: String = "id",
    supportCaseId: String = "supportCaseId",
    origin: String = "origin",
    agentName: String? = "agentName",
    message: String = "message",
    format: String = "format",
    timestamp: ZonedDateTime = ZonedDateTime.of(
        1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")
    ),
    relativeOrder: Int = 0,
    status: String = "status",
    type: String = "type",
    event: String? = "event",
    commentId: String? = "commentId",
    inboxItemId: Int? = 0
) = SupportChatMessageEntity(
    id = id,
    supportCaseId = supportCaseId,
    origin = origin,
    agentName = agentName,
    message = message,
    format = format,
    timestamp = timestamp,
    relativeOrder = relativeOrder,
    status = status,
    type = type,
    event = event,
    commentId = commentId,
    inboxItemId = inboxItemId
)

/**
 * Defaults to the default message with no attachments.
 */
fun createSupportChatCommentWithAttachmentsEntity(
    message: SupportChatMessageEntity = createSupportChatMessageEntity(),
    attachments: List<SupportChatAttachmentsEntity> = listOf()
) = SupportChatCommentWithAttachmentsEntity(
    message = message,
    attachments = attachments
)
