/*
 * Converts a Zendesk SDK Attachment into ZendeskAttachment, adding a commentId that the caller
 * supplies.
 */
package com.soldevik.support.models

import zendesk.support.Attachment

class ZendeskAttachmentMapper {

    /**
     * A null id, contentType, contentUrl, fileName or size throws NullPointerException via `!!`;
     * thumbnailUrl is the first thumbnail's contentUrl, or null when there are none.
     */
    fun toZendeskAttachment(
        commentId: Long,
        attachment: Attachment
    ): ZendeskAttachment =
        ZendeskAttachment(
            attachmentId = attachment.id!!,
            commentId = commentId,
            contentType = attachment.contentType!!,
            contentUrl = attachment.contentUrl!!,
            thumbnailUrl = attachment.thumbnails.firstOrNull()?.contentUrl,
            filename = attachment.fileName!!,
            fileSize = attachment.size!!
        )
}
