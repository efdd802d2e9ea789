/*
 * Declares Room access to the one-row-per-reservation payment timeline table: insert replaces by
 * reservation id, observe streams that row, and delete removes it.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTableColumns.RESERVATION_ID
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentTimelineDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(paymentTimelineEntity: PaymentTimelineEntity)

  @Query(
    """
    SELECT * FROM $PAYMENT_TIMELINE_TABLE
    WHERE $RESERVATION_ID = :reservationId
    """
  )
  /**
   * Emits null while no row exists for the reservation, then the row once it is inserted.
   */
  fun observe(reservationId: String): Flow<PaymentTimelineEntity?>

  @Query("DELETE FROM $PAYMENT_TIMELINE_TABLE WHERE $RESERVATION_ID = :reservationId")
  fun delete(reservationId: String)
}
