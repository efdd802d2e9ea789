/*
 * Implements the support chat store on the app's Room database by forwarding each call to one of
 * four DAOs taken from it at construction. Reads and observations delegate directly to a single
 * DAO. Writes and deletes that touch several tables run inside withTransaction, so the chat row,
 * its follow-up tickets, messages and attachments change together or not at all. addMessages,
 * addAttachments and addMessage each make a single DAO call without opening a transaction here.
 */
package com.soldevik.support.arch.local

import androidx.room.withTransaction
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.guestapp.database.supportcase.SupportChatWithFollowUpsEntity
import kotlinx.coroutines.flow.Flow

class SupportChatLocalRepoImpl(
    private val database: GuestAppDatabase
) : SupportChatLocalRepo{

    /**
     * DAO handles are fetched once at construction and reused for every call.
     */
    private val supportChatDao = database.supportChatDao()
    private val followUpTicketDao = database.followUpTicketDao()
    private val supportChatCommentDao = database.supportChatCommentDao()
    private val supportChatAttachmentDao = database.supportChatAttachmentDao()

    override suspend fun getAllChats(): List<SupportChatWithFollowUpsEntity> {
        return supportChatDao.getAll()
    }

    override suspend fun findSupportChatBySupportCaseId(supportCaseId: String): SupportChatWithFollowUpsEntity? {
        return supportChatDao.findBySupportCaseId(supportCaseId)
    }

    override suspend fun findByTicketId(ticketId: String): SupportChatWithFollowUpsEntity? {
        return supportChatDao.findByTicketId(ticketId)
    }

    override fun observeSupportChatBySupportCaseId(supportCaseId: String): Flow<SupportChatWithFollowUpsEntity?> {

        return supportChatDao.observeChatBySupportCaseId(supportCaseId)
    }

    override fun observeChatsByReservationId(reservationId: String): Flow<List<SupportChatWithFollowUpsEntity>> {
        return supportChatDao.observeByReservationId(reservationId)
    }

    override fun observeUnreadChatsCount(reservationId: String): Flow<Int> {
        return supportChatDao.observeUnreadCount(reservationId)
    }

    override suspend fun markSupportChatAsRead(supportCaseId: String) {
        supportChatDao.markChatAsRead(supportCaseId)
    }

    override suspend fun updateSupportChat(
        updatedSupportChat: SupportChatWithFollowUpsEntity,
        updatedSupportChatCommentsWithAttachments: List<SupportChatCommentWithAttachmentsEntity>
    ) {
        // If any insert fails inside this transaction, the chat, ticket and comment writes all
        // roll back, so no chat is left with only part of its comments stored.
        database.withTransaction {
            supportChatDao.insert(updatedSupportChat.chat)
            followUpTicketDao.insert(updatedSupportChat.followUpTickets)
            // Each comment is inserted with its own attachments. An empty list leaves only the
            // chat and its tickets written.
            updatedSupportChatCommentsWithAttachments.forEach {
                supportChatCommentDao.insertCommentWithAttachments(
                    it.message,
                    it.attachments
                )
            }
        }
    }

    /**
     * Writes only the chat and its follow-up tickets; comments are added separately through
     * addMessages or addMessage.
     */
    override suspend fun addChat(supportChatEntity: SupportChatWithFollowUpsEntity) {
        database.withTransaction {
            supportChatDao.insert(supportChatEntity.chat)
            followUpTicketDao.insert(supportChatEntity.followUpTickets)
        }
    }

    override suspend fun addMessages(supportChatMessageEntities: List<SupportChatMessageEntity>) {
        supportChatCommentDao.insertMessages(supportChatMessageEntities)
    }

    override suspend fun addAttachments(supportChatAttachmentsEntities: List<SupportChatAttachmentsEntity>) {
        supportChatAttachmentDao.insert(supportChatAttachmentsEntities)
    }

    override suspend fun deleteChat(supportCaseId: String) {
        // The chat row, its messages and its attachments are removed in one transaction, so a
        // failure partway leaves all three in place.
        database.withTransaction {
            supportChatDao.delete(supportCaseId)
            supportChatCommentDao.deleteAllMessagesInChat(supportCaseId)
            supportChatAttachmentDao.deleteBySupportCaseId(supportCaseId)
        }
    }

    override suspend fun deleteMessage(messageId: String) {
        // The message and its attachments are both removed by the same message id, within one
        // transaction.
        database.withTransaction {
            supportChatCommentDao.deleteMessage(messageId)
            supportChatAttachmentDao.delete(messageId)
        }
    }

    override suspend fun addMessage(
        supportChatMessageEntity: SupportChatMessageEntity,
        supportChatAttachmentsEntities: List<SupportChatAttachmentsEntity>
    ) {
        // Hands the message and its attachments to one DAO call instead of opening a transaction
        // here, unlike updateSupportChat.
        supportChatCommentDao.insertCommentWithAttachments(
            supportChatMessageEntity,
            supportChatAttachmentsEntities
        )
    }

    /**
     * Emits the case's comments as a Flow, each paired with its attachments.
     */
    override fun observeComments(supportCaseId: String): Flow<List<SupportChatCommentWithAttachmentsEntity>> {
        return supportChatCommentDao.observeCommentsWithAttachments(supportCaseId)
    }

    override suspend fun findCommentWithAttachments(messageId: String): SupportChatCommentWithAttachmentsEntity? {
        return supportChatCommentDao.findCommentWithAttachments(messageId)
    }
}
