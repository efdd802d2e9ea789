/*
 * Immutable support-ticket comment with its author, time and attachments; body and agentName may
 * be null.
 */
package com.soldevik.support.models

import org.threeten.bp.ZonedDateTime

data class ZendeskComment(
    val commentId: Long,
    val ticketId: String,
    val body: String?,
    val timestamp: ZonedDateTime,
    val authorId: Long,
    val agentName: String?,
    val isFromAgent: Boolean,
    val attachments: List<ZendeskAttachment>
)
