/*
 * Production remote repo that delegates straight to the Retrofit service.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.soldevik.httpclient.ApiResult

class PaymentTimelineRemoteRepoImpl(
    private val paymentTimelineService: PaymentTimelineService
) : PaymentTimelineRemoteRepo {
    /**
     * Passes the id unchanged and returns the service's ApiResult as is, with no mapping or error
     * handling.
     */
    override suspend fun getPaymentTimeline(reservationId: String): ApiResult<PaymentTimelineResponse> =
        paymentTimelineService.getPaymentTimeline(reservationId)
}
