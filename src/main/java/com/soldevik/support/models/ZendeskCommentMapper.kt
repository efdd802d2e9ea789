/*
 * Converts Zendesk SDK comments into ZendeskComment. One path starts from a CommentResponse,
 * derives authorship by comparing ids and maps attachments through the injected mapper. The other
 * takes all three from the caller.
 */
package com.soldevik.support.models

import com.soldevik.guestapp.core.clock.ext.toZonedDateTime
import zendesk.support.Comment
import zendesk.support.CommentResponse
import zendesk.support.User

class ZendeskCommentMapper(
    private val attachmentMapper: ZendeskAttachmentMapper
) {

    /**
     * Returns null only for a null comment; a comment missing id, requestId, createdAt or authorId
     * throws NullPointerException.
     */
    fun toZendeskComment(
        endUser: User?,
        comment: CommentResponse?
    ): ZendeskComment? {
        // With no end user, any comment whose author id is set counts as from an agent.
        val isFromAgent = comment?.authorId != endUser?.id
        return comment?.let {
            ZendeskComment(
                commentId = comment.id!!,
                ticketId = comment.requestId!!,
                body = comment.body,
                timestamp = comment.createdAt!!.toZonedDateTime(),
                authorId = comment.authorId!!,
                agentName = null,
                isFromAgent = isFromAgent,
                attachments = comment.attachments.map { attachmentMapper.toZendeskAttachment(comment.id!!, it) }
            )
        }
    }

    /**
     * Needs a non-null comment and sets agentName from the caller; the same missing fields throw.
     */
    fun toZendeskComment(
        agentName: String?,
        isFromAgent: Boolean,
        comment: Comment,
        attachments: List<ZendeskAttachment>
    ): ZendeskComment =
        ZendeskComment(
            commentId = comment.id!!,
            ticketId = comment.requestId!!,
            body = comment.body,
            timestamp = comment.createdAt!!.toZonedDateTime(),
            authorId = comment.authorId!!,
            agentName = agentName,
            isFromAgent = isFromAgent,
            attachments = attachments
        )
}
