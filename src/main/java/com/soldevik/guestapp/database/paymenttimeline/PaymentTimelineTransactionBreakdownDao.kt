/*
 * Declares Room access to payment timeline transaction breakdown rows: a batch insert that
 * replaces conflicting rows, and a query that streams every row tied to one payment timeline
 * transaction id.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownTableColumns.PAYMENT_TIMELINE_TRANSACTION_ID
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentTimelineTransactionBreakdownDao {

  /**
   * An empty list inserts nothing; rows clashing on a key replace the stored ones.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(transactionBreakdownEntities: List<PaymentTimelineTransactionBreakdownEntity>)

  @Query(
    "SELECT * FROM PaymentTimelineTransactionBreakdown " +
      "WHERE $PAYMENT_TIMELINE_TRANSACTION_ID = :paymentTimelineTransactionId"
  )
  /**
   * Emits one transaction's rows, or an empty list when none match.
   */
  fun observe(paymentTimelineTransactionId: String): Flow<List<PaymentTimelineTransactionBreakdownEntity>>

}
