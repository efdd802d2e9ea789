/*
 * Describes one file attached to a chat comment, with its delivery status.
 */
package com.soldevik.support.session.models

data class SupportChatAttachment(
    val filename: String,
    val commentId: String,
    val fileSize: Long,
    val contentUrl: String,
    val thumbnailUrl: String,
    val contentType: String,
    val status: MessageStatus
)
