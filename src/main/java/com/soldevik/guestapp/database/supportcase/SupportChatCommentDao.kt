/*
 * Reads, writes and deletes support chat comments in the SupportChatComments table through Room,
 * and returns comments paired with their attachments. Both insert methods use REPLACE, so storing
 * a row whose key already exists overwrites that row.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Suppress("UndocumentedPublicFunction")
@Dao
interface SupportChatCommentDao {

    @Transaction
    @Query("SELECT * FROM SupportChatComments WHERE commentId = :messageId")
    suspend fun findCommentWithAttachments(messageId: String): SupportChatCommentWithAttachmentsEntity?

    @Transaction
    @Query("SELECT * FROM SupportChatComments WHERE supportCaseId = :supportCaseId")
    fun observeCommentsWithAttachments(supportCaseId: String): Flow<List<SupportChatCommentWithAttachmentsEntity>>

    /**
     * With REPLACE, inserting a message that is already stored overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(
        supportChatMessageEntities: List<SupportChatMessageEntity>
    )

    /**
     * If the case has no comments, nothing is deleted and no error is raised.
     */
    @Query("DELETE FROM SupportChatComments WHERE supportCaseId = :supportCaseId")
    suspend fun deleteAllMessagesInChat(supportCaseId: String)

    @Query("DELETE FROM SupportChatComments WHERE commentId = :messageId")
    suspend fun deleteMessage(messageId: String)

    // Inserts the comment together with its attachments in a single call.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommentWithAttachments(
        supportChatComment: SupportChatMessageEntity,
        supportChatAttachments: List<SupportChatAttachmentsEntity>,
    )

}
