/*
 * Contract for fetching a reservation's payment timeline from the remote side.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.soldevik.httpclient.ApiResult

interface PaymentTimelineRemoteRepo {
    suspend fun getPaymentTimeline(reservationId: String): ApiResult<PaymentTimelineResponse>
}
