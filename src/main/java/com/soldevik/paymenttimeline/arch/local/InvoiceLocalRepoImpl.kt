/*
 * Backs InvoiceLocalRepo with the invoice DAO from GuestAppDatabase and forwards insert and
 * observe unchanged, so query, conflict and emission behaviour all come from that DAO.
 */
package com.soldevik.paymenttimeline.arch.local

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.invoices.InvoiceDao
import com.soldevik.guestapp.database.invoices.InvoiceEntity

class InvoiceLocalRepoImpl(
    private val guestAppDatabase: GuestAppDatabase
) : InvoiceLocalRepo {

    private val invoiceDao: InvoiceDao = guestAppDatabase.invoiceDao()

    override suspend fun insert(invoiceEntities: List<InvoiceEntity>) = invoiceDao.insert(invoiceEntities)

    override fun observe(transactionId: String) = invoiceDao.observe(transactionId)
}
