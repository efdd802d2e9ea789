/*
 * Builds SupportChatAttachment values from named defaults, so callers override only the fields
 * they vary.
 */
package com.soldevik.support.session.models

/**
 * Defaults to a zero file size and FAILED_GUEST_APP status, so pass status explicitly when another
 * status is needed.
 */
fun createSupportChatAttachment(
    filename: String = "filename",
    commentId: String = "commentId",
    fileSize: Long = 0,
    contentUrl: String = "contentUrl",
    thumbnailUrl: String = "thumbnailUrl",
    contentType: String = "contentType",
    status: MessageStatus = MessageStatus.FAILED_GUEST_APP
) = SupportChatAttachment(
    filename = filename,
    commentId = commentId,
    fileSize = fileSize,
    contentUrl = contentUrl,
    thumbnailUrl = thumbnailUrl,
    contentType = contentType,
    status = status
)
