/*
 * Retrofit interface for a GET to /api/payment-timeline. The reservationId goes in as a
 * URL-encoded query parameter.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.soldevik.httpclient.ApiResult

import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentTimelineService {
    @GET("/api/payment-timeline")
    suspend fun getPaymentTimeline(
        @Query("reservationId") reservationId: String
    ): ApiResult<PaymentTimelineResponse>
}
