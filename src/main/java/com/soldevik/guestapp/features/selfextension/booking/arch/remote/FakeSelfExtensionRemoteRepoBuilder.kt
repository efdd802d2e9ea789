/*
 * Builds a test double of SelfExtensionRemoteRepo in which each of the three calls returns
 * whatever StatefulMock has been configured for it. Each configuration method replaces one field
 * and returns the builder through apply, so calls can be chained. build() then returns an object
 * that reads those fields at call time, so configuration done after build() still changes its
 * answers. Request arguments are ignored.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch.remote

import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.CreateSelfExtensionPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.SelfExtensionResponse
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.httpclient.ApiResult

class FakeSelfExtensionRemoteRepoBuilder {
    /**
     * Each operation starts as a Fallback with no exception until a configuration method replaces
     * it; the last call for the same operation wins.
     */
    private var cancelSelfExtension: StatefulMock<out ApiResult<Unit>> = StatefulMock.Fallback()
    private var extendSelfExtensionExpiration: StatefulMock<out ApiResult<Unit>> = StatefulMock.Fallback()
    private var createSelfExtension: StatefulMock<out ApiResult<SelfExtensionResponse>> = StatefulMock.Fallback()

    fun cancelSelfExtensionSuccessfully(cancelSelfExtension: ApiResult<Unit>) = apply {
        this.cancelSelfExtension = StatefulMock.WithValue(cancelSelfExtension)
    }

    fun extendSelfExtensionExpirationSuccessfully(extendSelfExtensionExpiration: ApiResult<Unit>) = apply {
        this.extendSelfExtensionExpiration = StatefulMock.WithValue(extendSelfExtensionExpiration)
    }

    fun createSelfExtensionSuccessfully(createSelfExtension: ApiResult<SelfExtensionResponse>) = apply {
        this.createSelfExtension = StatefulMock.WithValue(createSelfExtension)
    }

    /**
     * The default TestException lets a test ask for a failure without creating its own exception.
     */
    fun cancelSelfExtensionFailure(exception: Exception = TestException()) = apply {
        cancelSelfExtension = StatefulMock.Fallback(exception)
    }

    fun extendSelfExtensionExpirationFailure(exception: Exception = TestException()) = apply {
        extendSelfExtensionExpiration = StatefulMock.Fallback(exception)
    }

    fun createSelfExtensionFailure(exception: Exception = TestException()) = apply {
        createSelfExtension = StatefulMock.Fallback(exception)
    }

    /**
     * The anonymous object captures this builder rather than copies of the fields, so every call
     * reads the current value through unbundled.
     */
    fun build(): SelfExtensionRemoteRepo = object : SelfExtensionRemoteRepo {
        override suspend fun cancelSelfExtension(reservationId: String, bookingRequestId: String): ApiResult<Unit> =
                cancelSelfExtension.unbundled

        override suspend fun extendSelfExtensionExpiration(reservationId: String, bookingRequestId: String): ApiResult<Unit> =
                extendSelfExtensionExpiration.unbundled

        override suspend fun createSelfExtension(reservationId: String, payload: CreateSelfExtensionPayload): ApiResult<SelfExtensionResponse> =
                createSelfExtension.unbundled
    }
}
