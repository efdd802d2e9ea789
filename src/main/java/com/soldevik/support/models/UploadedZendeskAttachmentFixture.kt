/*
 * Builds UploadedZendeskAttachment with placeholder defaults and attachmentType UNKNOWN; the
 * attachment default is evaluated on each call, so every call gets a fresh ZendeskAttachment.
 */
package com.soldevik.support.models

import com.soldevik.enums.attachment.AttachmentType

fun createUploadedZendeskAttachment(
    filename: String = "filename",
    token: String = "token",
    attachmentType: AttachmentType = AttachmentType.UNKNOWN,
    attachment: ZendeskAttachment = createZendeskAttachment()
) = UploadedZendeskAttachment(
    filename = filename,
    token = token,
    attachmentType = attachmentType,
    attachment = attachment
)
