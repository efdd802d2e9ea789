/*
 * Room access to the invoice table: observe emits the matching invoices again after every table
 * change, and insert writes a batch, replacing any row with the same transactionId primary key.
 */
package com.soldevik.guestapp.database.invoices

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldevik.guestapp.database.invoices.InvoiceTableColumns.TRANSACTION_ID
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoiceDao {
  @Query(
    """
        SELECT * FROM $INVOICE_TABLE_NAME
        WHERE $TRANSACTION_ID = :transactionId
        """
  )
  fun observe(transactionId: String): Flow<List<InvoiceEntity>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(invoiceEntities: List<InvoiceEntity>)
}
