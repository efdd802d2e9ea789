/*
 * Builds ZendeskAttachment with placeholder strings, zero ids and zero fileSize, so callers
 * override only what matters; thumbnailUrl stays non-null unless null is passed.
 */
package com.soldevik.support.models

fun createZendeskAttachment(
    attachmentId: Long = 0,
    commentId: Long = 0,
    contentType: String = "contentType",
    contentUrl: String = "contentUrl",
    thumbnailUrl: String? = "thumbnailUrl",
    filename: String = "filename",
    fileSize: Long = 0L
) =
    ZendeskAttachment(
        attachmentId = attachmentId,
        commentId = commentId,
        contentType = contentType,
        contentUrl = contentUrl,
        thumbnailUrl = thumbnailUrl,
        filename = filename,
        fileSize = fileSize
    )
