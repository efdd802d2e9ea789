/*
 * Production InvoiceRemoteRepo that passes both ids straight to InvoiceService and returns its
 * ApiResult unchanged, with no mapping or error handling.
 */
package com.soldevik.paymenttimeline.invoices.arch.remote

import com.soldevik.httpclient.ApiResult

internal class InvoiceRemoteRepoImpl(
    private val invoiceService: InvoiceService
) : InvoiceRemoteRepo {

    override suspend fun getInvoices(reservationId: String, transactionId: String): ApiResult<List<InvoiceResponse>> {
        return invoiceService.getInvoices(reservationId, transactionId)
    }
}
