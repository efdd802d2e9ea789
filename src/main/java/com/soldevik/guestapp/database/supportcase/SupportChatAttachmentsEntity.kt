package com.soldevik.guestapp.database.supportcase

import androidx.room.Entity

internal const val SUPPORT_CHAT_ATTACHMENT_TABLE = "SupportChatAttachments"

/**
 * Keyed by filename, message and case, so attachments that share a filename collide only within
 * the same message of the same case.
 */
@Entity(tableName = SUPPORT_CHAT_ATTACHMENT_TABLE, primaryKeys = ["filename", "messageId", "supportCaseId"])
data class SupportChatAttachmentsEntity(
    val filename: String,
    val messageId: String,
    val supportCaseId: String,
    val fileSize: Long,
    val contentUrl: String,
    val thumbnailUrl: String?,
    val contentType: String,
    val status: String,
)
