/*
 * Contract for fetching the payment form for one reservation and transaction pair.
 */
package com.soldevik.paymenttimeline.paymentform.arch.remote

import com.soldevik.httpclient.ApiResult

interface PaymentFormRemoteRepo {

    suspend fun getPaymentForm(
        reservationId: String,
        transactionId: String
    ): ApiResult<PaymentFormResponse>
}
