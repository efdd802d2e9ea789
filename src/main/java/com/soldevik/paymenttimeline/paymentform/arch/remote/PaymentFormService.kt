/*
 * Retrofit endpoint that fetches the payment form with a GET and sends both ids as query
 * parameters, for example ?reservationId=r1&transactionId=t1.
 */
package com.soldevik.paymenttimeline.paymentform.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

internal interface PaymentFormService {

    @GET("/api/payment-timeline/payment-form")
    suspend fun getPaymentForm(
        @Query("reservationId") reservationId: String,
        @Query("transactionId") transactionId: String
    ): ApiResult<PaymentFormResponse>
}
