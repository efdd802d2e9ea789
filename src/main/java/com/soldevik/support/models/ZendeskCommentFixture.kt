/*
 * Builds ZendeskComment instances with fixed defaults so callers override only the fields a case
 * needs.
 */
package com.soldevik.support.models

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import kotlin.collections.emptyList

/**
 * Every default is constant, including a UTC midnight timestamp and an empty attachment list, so
 * equal overrides give equal data-class instances.
 */
fun createZendeskComment(
    commentId: Long = 0,
    ticketId: String = "ticketId",
    body: String? = "body",
    timestamp: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    authorId: Long = 0,
    agentName: String? = "agentName",
    isFromAgent: Boolean = false,
    attachments: List<ZendeskAttachment> = emptyList()
) = ZendeskComment(
    commentId = commentId,
    ticketId = ticketId,
    body = body,
    timestamp = timestamp,
    authorId = authorId,
    agentName = agentName,
    isFromAgent = isFromAgent,
    attachments = attachments
)
