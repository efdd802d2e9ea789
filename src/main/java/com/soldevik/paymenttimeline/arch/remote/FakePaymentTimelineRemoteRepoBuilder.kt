/*
 * Builds a test double of PaymentTimelineRemoteRepo whose getPaymentTimeline answer is set through
 * chainable setters. Each setter replaces the one stored StatefulMock, so the last call before use
 * wins.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakePaymentTimelineRemoteRepoBuilder {
    private var getPaymentTimeline: StatefulMock<ApiResult<PaymentTimelineResponse>> = StatefulMock.Fallback()

    fun getPaymentTimelineSuccessfully(getPaymentTimeline: ApiResult<PaymentTimelineResponse>): FakePaymentTimelineRemoteRepoBuilder =
        apply {
            this.getPaymentTimeline = StatefulMock.WithValue(getPaymentTimeline)
        }

    fun getPaymentTimelineFailure(
        exception: Exception = TestException()
    ): FakePaymentTimelineRemoteRepoBuilder = apply {
        this.getPaymentTimeline = StatefulMock.Fallback(exception)
    }

    fun build(): PaymentTimelineRemoteRepo = object : PaymentTimelineRemoteRepo {
        // Reads the builder's field on every call rather than copying it at build time, so a later
        // setter call also changes repos already built; reservationId is ignored.
        override suspend fun getPaymentTimeline(reservationId: String): ApiResult<PaymentTimelineResponse> =
            getPaymentTimeline.getUnbundled()
    }
}
