/*
 * Immutable attachment record carrying its own attachmentId and the commentId it belongs to; only
 * thumbnailUrl is nullable.
 */
package com.soldevik.support.models

data class ZendeskAttachment(
    val attachmentId: Long,
    val commentId: Long,
    val contentType: String,
    val contentUrl: String,
    val thumbnailUrl: String?,
    val filename: String,
    val fileSize: Long
)
