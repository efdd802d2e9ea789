package com.soldevik.guestapp.database.supportcase

import androidx.room.Entity
import androidx.room.PrimaryKey

internal const val SUPPORT_CHAT_ATTACHMENT_TABLE = "SupportChatAttachments"

/**
 * Keyed by filename alone, so attachments that share a filename collide, even across different
 * messages or cases.
 */
@Entity(tableName = SUPPORT_CHAT_ATTACHMENT_TABLE)
data class SupportChatAttachmentsEntity(
    @PrimaryKey
    val filename: String,
    val messageId: String,
    val supportCaseId: String,
    val fileSize: Long,
    val contentUrl: String,
    val thumbnailUrl: String?,
    val contentType: String,
    val status: String,
)
