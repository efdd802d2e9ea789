/*
 * Contract for fetching invoices by reservation id and transaction id, wrapped in an ApiResult.
 */
package com.soldevik.paymenttimeline.invoices.arch.remote

import com.soldevik.httpclient.ApiResult

interface InvoiceRemoteRepo {

    suspend fun getInvoices(reservationId: String, transactionId: String): ApiResult<List<InvoiceResponse>>
}
