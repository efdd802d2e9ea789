/*
 * Declares local storage for invoices: a suspending batch insert and a flow of the invoices tied
 * to one transaction id.
 */
package com.soldevik.paymenttimeline.arch.local

import com.soldevik.guestapp.database.invoices.InvoiceEntity
import kotlinx.coroutines.flow.Flow

interface InvoiceLocalRepo {

    suspend fun insert(invoiceEntities: List<InvoiceEntity>)

    fun observe(transactionId: String): Flow<List<InvoiceEntity>>
}
