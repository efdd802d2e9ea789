/*
 * Builds a PaymentFormRemoteRepo test double whose getPaymentForm answer is set up front by
 * chained setters and kept in one StatefulMock field.
 */
package com.soldevik.paymenttimeline.paymentform.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.httpclient.ApiResult

internal class FakePaymentFormRemoteRepoBuilder {

    private var getPaymentForm: StatefulMock<ApiResult<PaymentFormResponse>> =
        StatefulMock.Fallback()

    fun getPaymentFormSuccessfully(getPaymentForm: ApiResult<PaymentFormResponse>) = apply {
        this.getPaymentForm = StatefulMock.WithValue(getPaymentForm)
    }

    fun getPaymentFormFailure(exception: Exception = TestException()) = apply {
        getPaymentForm = StatefulMock.Fallback(exception)
    }

    /**
     * The returned object reads the builder's field on every call and ignores both ids, so the
     * setter called last decides the result, even after build.
     */
    fun build() = object : PaymentFormRemoteRepo {

        override suspend fun getPaymentForm(
            reservationId: String,
            transactionId: String
        ): ApiResult<PaymentFormResponse> = getPaymentForm.unbundled
    }
}
