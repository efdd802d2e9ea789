package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
internal interface PaymentTimelineTransactionBreakdownDao {

  /**
   * Writes the whole list in one call, replacing rows whose primary keys already exist.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(transactionBreakdownEntities: List<PaymentTimelineTransactionBreakdownEntity>)

  @Query(
    "SELECT * FROM PaymentTimelineTransactionBreakdown " +
      "WHERE $TRANSACTION_ID = :paymentTimelineTransactionId " +
      "ORDER BY $ID"
  )
  /**
   * Emits one transaction's rows in ascending ID order, or an empty list when none match.
   */
  fun observe(paymentTimelineTransactionId: String): Flow<List<PaymentTimelineTransactionBreakdownEntity>>

}
