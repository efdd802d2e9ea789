/*
 * Immutable value for one chat message in a support case: its origin, text format, time, relative
 * order, status and type, plus optional agent name, event and inbox item.
 */
package com.soldevik.support.session.models

import org.threeten.bp.ZonedDateTime

data class SupportChatMessage(
    val id: String,
    val supportCaseId: String,
    val origin: SupportChatMessageOrigin,
    val agentName: String?,
    val message: String,
    val format: MessageFormat,
    val timestamp: ZonedDateTime,
    val relativeOrder: Int,
    val status: MessageStatus,
    val type: MessageType,
    val event: String?,
    val inboxItemId: Int?
)
