/*
 * Holds filename, token and AttachmentType beside the full ZendeskAttachment, whose own filename
 * can differ.
 */
package com.soldevik.support.models

import com.soldevik.enums.attachment.AttachmentType

data class UploadedZendeskAttachment(
    val filename: String,
    val token: String,
    val attachmentType: AttachmentType,
    val attachment: ZendeskAttachment,
)
