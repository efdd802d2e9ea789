/*
 * Retrofit request for invoices filtered by reservation and transaction ids as query parameters,
 * with the result wrapped in ApiResult.
 */
package com.soldevik.paymenttimeline.invoices.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

internal interface InvoiceService {
    @GET("/api/payment-timeline/invoices")
    suspend fun getInvoices(
        @Query("reservationId") reservationId: String,
        @Query("transactionId") transactionId: String
    ): ApiResult<List<InvoiceResponse>>
}
