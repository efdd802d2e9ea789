/*
 * Production PaymentFormRemoteRepo that passes both ids unchanged to PaymentFormService and
 * returns its ApiResult as is.
 */
package com.soldevik.paymenttimeline.paymentform.arch.remote

import com.soldevik.httpclient.ApiResult

internal class PaymentFormRemoteRepoImpl(
    private val paymentFormService: PaymentFormService
) : PaymentFormRemoteRepo {

    override suspend fun getPaymentForm(
        reservationId: String,
        transactionId: String
    ): ApiResult<PaymentFormResponse> {
        // Named arguments keep the two String ids from being swapped.
        return paymentFormService.getPaymentForm(
            reservationId = reservationId,
            transactionId = transactionId
        )
    }
}
