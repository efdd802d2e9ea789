/*
 * Room data access for inbox items of a reservation: lookups, a live observed list, upserts, an
 * unread count and updates.
 */
package com.soldevik.guestapp.database.inbox

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface InboxItemDao {

  /**
   * Newest items come first, by createdAt.
   */
  @Query("SELECT * FROM $INBOX_ITEM_TABLE_NAME WHERE reservationId = :reservationId ORDER BY createdAt DESC")
  suspend fun findByReservationId(reservationId: String): List<InboxItemTuple>

  @Query("SELECT * FROM $INBOX_ITEM_TABLE_NAME WHERE itemId = :itemId")
  suspend fun getByItemId(itemId: Int): InboxItemTuple?

  @Query("SELECT * FROM $INBOX_ITEM_TABLE_NAME WHERE reservationId = :reservationId ORDER BY createdAt DESC")
  fun observeByReservationId(reservationId: String): Flow<List<InboxItemTuple>>

  /**
   * REPLACE overwrites any row with the same itemId. This overload does not suspend, so it blocks
   * the calling thread.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(item: InboxItemTuple)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(items: List<InboxItemTuple>)

  /**
   * Counts items with the given status whose type is outside the excluded list, and re-emits
   * whenever the table changes.
   */
  @Query("""SELECT COUNT(*)
    FROM $INBOX_ITEM_TABLE_NAME
    WHERE reservationId = :reservationId
    AND status = :status
    AND type NOT IN (:excludeInboxItemTypes)
  """)
  fun countUnreadInboxItems(
    reservationId: String,
    status: String = InboxItemStatus.UNREAD.value,
    excludeInboxItemTypes: List<String>
    ): Flow<Int>

  @Update
  suspend fun update(item: InboxItemTuple)

  /**
   * Changes only the actionStatus column. The enum is bound through the action status converter.
   */
  @Query("UPDATE $INBOX_ITEM_TABLE_NAME SET actionStatus = :actionStatus WHERE itemId = :itemId")
  suspend fun updateStatus(itemId: Int, actionStatus: InboxActionStatus)

}
