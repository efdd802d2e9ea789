/*
 * Builds AttachmentToSend with placeholder defaults, so callers set only the fields they need;
 * thumbnailUri defaults to non-null and must be passed as null explicitly.
 */
package com.soldevik.support.models

fun createAttachmentToSend(
    filePath: String = "filePath",
    fileName: String = "fileName",
    thumbnailUri: String? = "thumbnailUri",
    contentType: String = "contentType",
    fileSize: Long = 0L
) = AttachmentToSend(
    filePath = filePath,
    fileName = fileName,
    thumbnailUri = thumbnailUri,
    contentType = contentType,
    fileSize = fileSize
)
