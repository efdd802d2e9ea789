package com.soldevik.guestapp.database.supportcase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface SupportChatDao {
    /**
     * REPLACE overwrites any existing row that has the same support case id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(supportChat: SupportChatEntity)

    @Query("SELECT * FROM $SUPPORT_CHAT_TABLE WHERE ${SupportChatColumns.SUPPORT_CASE_ID} = :supportCaseId")
    suspend fun findBySupportCaseId(supportCaseId: String): SupportChatWithFollowUpsEntity?

    @Transaction
    @Query("SELECT * FROM $SUPPORT_CHAT_TABLE WHERE ${SupportChatColumns.SUPPORT_CASE_ID} = :supportCaseId")
    fun observeChatBySupportCaseId(supportCaseId: String): Flow<SupportChatWithFollowUpsEntity?>

    /**
     * Matches either the chat's own ticket or any of its follow-up tickets. DISTINCT keeps a chat
     * from appearing once per joined follow-up row.
     */
    @Transaction
    @Query(
        """
            SELECT DISTINCT C.* FROM $SUPPORT_CHAT_TABLE as C 
            LEFT JOIN ${FollowUpTicketColumn.TABLE} as T ON C.${SupportChatColumns.SUPPORT_CASE_ID} = T.${FollowUpTicketColumn.SUPPORT_CASE_ID} 
            WHERE C.${SupportChatColumns.TICKET_ID} = :ticketId OR T.${FollowUpTicketColumn.FOLLOW_UP_TICKET_ID}= :ticketId
            """
    )
    /**
     * Null when no chat matches either ticket column.
     */
    suspend fun findByTicketId(ticketId: String): SupportChatWithFollowUpsEntity?

    @Query("SELECT * FROM $SUPPORT_CHAT_TABLE")
    suspend fun getAll(): List<SupportChatWithFollowUpsEntity>

    /**
     * Deleting a case id that has no row does nothing.
     */
    @Query("DELETE FROM $SUPPORT_CHAT_TABLE WHERE ${SupportChatColumns.SUPPORT_CASE_ID} = :supportCaseId")
    suspend fun delete(supportCaseId: String)

    @Query(
        """
            SELECT DISTINCT CHAT.* FROM $SUPPORT_CHAT_TABLE as CHAT 
            WHERE CHAT.${SupportChatColumns.RESERVATION_ID} = :reservationId
            AND ${SupportChatColumns.VISIBLE_IN_MESSENGER} = 1
        """
    )
    /**
     * Returns only chats visible in the messenger. The Flow re-emits whenever the queried tables
     * change.
     */
    @Transaction
    fun observeByReservationId(reservationId: String): Flow<List<SupportChatWithFollowUpsEntity>>

    @Query(
        """
            SELECT COUNT(CHAT.${SupportChatColumns.SUPPORT_CASE_ID}) from $SUPPORT_CHAT_TABLE as CHAT WHERE 
            ${SupportChatColumns.RESERVATION_ID} = :reservationId
            AND ${SupportChatColumns.VISIBLE_IN_MESSENGER} = 1
            AND ${SupportChatColumns.IS_READ} = 0 
        """
    )
    /**
     * Counts only unread chats for the reservation that are visible in the messenger. The count is
     * 0 when there are none.
     */
    fun observeUnreadCount(reservationId: String): Flow<Int>

    @Query(
        """
            UPDATE $SUPPORT_CHAT_TABLE SET ${SupportChatColumns.IS_READ} = 1
            WHERE ${SupportChatColumns.SUPPORT_CASE_ID} = :supportCaseId
        """
    )
    /**
     * Sets the flag that observeUnreadCount reads, so that count drops for this case.
     */
    suspend fun markChatAsRead(supportCaseId: String)
}
