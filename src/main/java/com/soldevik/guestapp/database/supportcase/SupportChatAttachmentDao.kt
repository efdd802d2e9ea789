/*
 * Declares access to the attachment table: a batch insert that overwrites clashing rows, lookups
 * by message or support case, and matching deletes. Each call suspends.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SupportChatAttachmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(supportChatAttachmentsEntities: List<SupportChatAttachmentsEntity>)

    /**
     * Returns an empty list when no attachment has this messageId, and the column name comes from
     * the shared constant.
     */
    @Query("SELECT * FROM SupportChatAttachments WHERE ${SupportChatAttachmentColumn.MESSAGE_ID} = :messageId")
    suspend fun findByMessageId(messageId: String): List<SupportChatAttachmentsEntity>

    @Query("SELECT * FROM SupportChatAttachments WHERE ${SupportChatAttachmentColumn.SUPPORT_CASE_ID} = :supportCaseId")
    suspend fun findBySupportCaseId(supportCaseId: String): List<SupportChatAttachmentsEntity>

    /**
     * Deletes every attachment of the message, and an unknown id deletes nothing and raises no
     * error.
     */
    @Query("DELETE FROM SupportChatAttachments WHERE ${SupportChatAttachmentColumn.MESSAGE_ID} = :messageId")
    suspend fun delete(messageId: String)

    @Query("DELETE FROM SupportChatAttachments WHERE ${SupportChatAttachmentColumn.SUPPORT_CASE_ID} = :supportCaseId")
    suspend fun deleteBySupportCaseId(supportCaseId: String)
}
