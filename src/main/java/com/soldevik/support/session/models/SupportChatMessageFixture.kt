/*
 * Builds a SupportChatMessage with a fixed default for every field, so callers override only the
 * fields they care about.
 */
package com.soldevik.support.session.models

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Arguments go positionally into the constructor, so their order must match it. Nullable fields
 * default to non-null values, so a null case needs an explicit argument.
 */
fun createSupportChatMessage(
    id: String = "id",
    supportCaseId: String = "supportCaseId",
    origin: SupportChatMessageOrigin = SupportChatMessageOrigin.BLUEGROUND,
    agentName: String? = "agentName",
    message: String = "message",
    format: MessageFormat = MessageFormat.PLAIN_TEXT,
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    relativeOrder: Int = 0,
    status: MessageStatus = MessageStatus.FAILED_GUEST_APP,
    type: MessageType = MessageType.INCOMING,
    event: String? = "event",
    inboxItemId: Int? = 0
) = SupportChatMessage(
    id,
    supportCaseId,
    origin,
    agentName,
    message,
    format,
    timestamp,
    relativeOrder,
    status,
    type,
    event,
    inboxItemId
)
