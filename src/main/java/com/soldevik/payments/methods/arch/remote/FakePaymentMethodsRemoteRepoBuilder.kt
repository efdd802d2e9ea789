/*
 * Builds a fake PaymentMethodsRemoteRepo for tests, in which each of the three suspend calls
 * ignores its arguments and returns getUnbundled() of the StatefulMock stored for that operation.
 * Each setter replaces one stored mock and returns the builder through apply, so setters chain,
 * and the last setter called for an operation wins. An operation that is never configured keeps a
 * Fallback with no argument.
 */
package com.soldevik.payments.methods.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

internal class FakePaymentMethodsRemoteRepoBuilder {

    private var fetchPaymentMethods: StatefulMock<ApiResult<PaymentMethodsResponse>> =
        StatefulMock.Fallback()
    private var deletePaymentMethod: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()
    private var createPaymentMethod: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()

    fun fetchPaymentMethodsSuccessfully(fetchPaymentMethods: ApiResult<PaymentMethodsResponse>) =
        apply {
            this.fetchPaymentMethods = StatefulMock.WithValue(fetchPaymentMethods)
        }

    fun deletePaymentMethodSuccessfully(deletePaymentMethod: ApiResult<Unit>) =
        apply {
            this.deletePaymentMethod = StatefulMock.WithValue(deletePaymentMethod)
        }

    /**
     * Success setters wrap the given ApiResult in WithValue, and failure setters replace it with a
     * Fallback that carries an exception.
     */
    fun createPaymentMethodSuccessfully(createPaymentMethod: ApiResult<Unit>) =
        apply {
            this.createPaymentMethod = StatefulMock.WithValue(createPaymentMethod)
        }

    /**
     * When no exception is passed, a new TestException is used.
     */
    fun fetchPaymentMethodsFailure(exception: Exception = TestException()) =
        apply {
            fetchPaymentMethods = StatefulMock.Fallback(exception)
        }

    fun deletePaymentMethodFailure(exception: Exception = TestException()) =
        apply {
            deletePaymentMethod = StatefulMock.Fallback(exception)
        }

    fun createPaymentMethodFailure(exception: Exception = TestException()) =
        apply {
            createPaymentMethod = StatefulMock.Fallback(exception)
        }

    /**
     * The returned object reads the builder's fields each time a method is called, so setters
     * called after build still change what the repo returns.
     */
    fun build() = object : PaymentMethodsRemoteRepo {
        override suspend fun fetchPaymentMethods(
            cityCode: String,
            serviceType: String,
            paymentMethodPayloads: List<PaymentMethodPayload>
        ) =
            fetchPaymentMethods.getUnbundled()

        override suspend fun deletePaymentMethod(
            paymentMethodId: String,
            cityCode: String,
            provider: String
        ) =
            deletePaymentMethod.getUnbundled()

        override suspend fun createPaymentMethod(createPaymentMethodPayload: CreatePaymentMethodPayload) =
            createPaymentMethod.getUnbundled()
    }
}
