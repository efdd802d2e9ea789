/*
 * Contract for locally stored support chats, their follow-up tickets, messages and attachments.
 * Suspend methods do one-shot reads and writes. The methods that return a Flow expose observable
 * queries keyed by support case id or reservation id.
 */
package com.soldevik.support.arch.local

import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.guestapp.database.supportcase.SupportChatWithFollowUpsEntity
import kotlinx.coroutines.flow.Flow

interface SupportChatLocalRepo {
    suspend fun getAllChats(): List<SupportChatWithFollowUpsEntity>
    /**
     * The result is nullable, so callers must handle a case id with no stored chat.
     */
    suspend fun findSupportChatBySupportCaseId(supportCaseId: String): SupportChatWithFollowUpsEntity?
    suspend fun findByTicketId(ticketId: String): SupportChatWithFollowUpsEntity?
    suspend fun findCommentWithAttachments(messageId: String): SupportChatCommentWithAttachmentsEntity?
    fun observeSupportChatBySupportCaseId(supportCaseId: String): Flow<SupportChatWithFollowUpsEntity?>

    /**
     * Keyed by reservation rather than support case, so one reservation can yield several chats
     * but a single unread total.
     */
    fun observeChatsByReservationId(reservationId: String): Flow<List<SupportChatWithFollowUpsEntity>>
    fun observeComments(supportCaseId: String): Flow<List<SupportChatCommentWithAttachmentsEntity>>
    fun observeUnreadChatsCount(reservationId: String): Flow<Int>
    /**
     * Takes the whole chat and its comment list together, so an implementation can write them as
     * one unit.
     */
    suspend fun updateSupportChat(
        updatedSupportChat: SupportChatWithFollowUpsEntity,
        updatedSupportChatCommentsWithAttachments: List<SupportChatCommentWithAttachmentsEntity>
    )
    suspend fun addChat(supportChatEntity: SupportChatWithFollowUpsEntity)
    suspend fun addMessages(supportChatMessageEntities: List<SupportChatMessageEntity>)
    suspend fun addMessage(supportChatMessageEntity: SupportChatMessageEntity, supportChatAttachmentsEntities: List<SupportChatAttachmentsEntity>)
    suspend fun addAttachments(supportChatAttachmentsEntities: List<SupportChatAttachmentsEntity>)
    suspend fun markSupportChatAsRead(supportCaseId: String)
    /**
     * Keyed by support case id, while deleteMessage takes a message id.
     */
    suspend fun deleteChat(supportCaseId: String)
    suspend fun deleteMessage(messageId: String)
}
