/*
 * Builds a SupportChatAttachmentsEntity with placeholder defaults, so callers override only the
 * fields they care about.
 */
package com.soldevik.guestapp.database.supportcase

/**
 * Unless overridden, every result shares the same filename, messageId and supportCaseId key.
 */
internal fun createSupportChatAttachmentsEntity(
    filename: String = "filename",
    messageId: String = "messageId",
    supportCaseId: String = "supportCaseId",
    fileSize: Long = 0L,
    contentUrl: String = "contentUrl",
    thumbnailUrl: String? = "thumbnailUrl",
    contentType: String = "contentType",
    status: String = "status",
) = SupportChatAttachmentsEntity(
    filename = filename,
    messageId = messageId,
    supportCaseId = supportCaseId,
    fileSize = fileSize,
    contentUrl = contentUrl,
    thumbnailUrl = thumbnailUrl,
    contentType = contentType,
    status = status,
)
