/*
 * Room relation result that pairs one support chat message with every attachment row whose message
 * id column matches the message's id column.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.Embedded
import androidx.room.Relation

data class SupportChatCommentWithAttachmentsEntity(
    @Embedded val message: SupportChatMessageEntity,
    @Relation(
        entity = SupportChatAttachmentsEntity::class,
        parentColumn = SupportChatMessageColumn.ID,
        entityColumn = SupportChatAttachmentColumn.MESSAGE_ID,
    )
    val attachments: List<SupportChatAttachmentsEntity>,
)
