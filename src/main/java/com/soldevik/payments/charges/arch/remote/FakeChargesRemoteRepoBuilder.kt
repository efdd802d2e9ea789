/*
 * Builds a test double of ChargesRemoteRepo whose three calls return what was configured for each
 * endpoint. Each configuring method replaces one StatefulMock field and returns the builder, so
 * calls chain and the last call for an endpoint wins. The object from build reads these fields on
 * every call, so changes made after build still affect it.
 */
package com.soldevik.payments.charges.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.httpclient.ApiResult

internal class FakeChargesRemoteRepoBuilder {

    /**
     * Each endpoint starts as a Fallback with no exception until a method below replaces it.
     */
    private var getChargeRequests: StatefulMock<ApiResult<List<ChargeRequestResponse>>> = StatefulMock.Fallback()
    private var createChargeRequest: StatefulMock<ApiResult<ChargeRequestResponse>> = StatefulMock.Fallback()
    private var deleteChargeRequest: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()

    /**
     * Stores the given ApiResult unchanged, replacing any earlier success or failure setting for
     * this endpoint.
     */
    fun getChargeRequestsSuccessfully(
        getChargeRequests: ApiResult<List<ChargeRequestResponse>>
    ): FakeChargesRemoteRepoBuilder {
        this@FakeChargesRemoteRepoBuilder.getChargeRequests = StatefulMock.WithValue(getChargeRequests)
        return this@FakeChargesRemoteRepoBuilder
    }

    fun createChargeRequestSuccessfully(
        createChargeRequest: ApiResult<ChargeRequestResponse>
    ): FakeChargesRemoteRepoBuilder {
        this@FakeChargesRemoteRepoBuilder.createChargeRequest = StatefulMock.WithValue(createChargeRequest)
        return this@FakeChargesRemoteRepoBuilder
    }

    fun deleteChargeRequestSuccessfully(
        deleteChargeRequest: ApiResult<Unit>
    ): FakeChargesRemoteRepoBuilder {
        this@FakeChargesRemoteRepoBuilder.deleteChargeRequest = StatefulMock.WithValue(deleteChargeRequest)
        return this@FakeChargesRemoteRepoBuilder
    }

    /**
     * The default TestException lets a test ask for a failure without building its own exception.
     */
    fun getChargeRequestsFailure(
        exception: Exception = TestException()
    ): FakeChargesRemoteRepoBuilder {
        getChargeRequests = StatefulMock.Fallback(exception)
        return this@FakeChargesRemoteRepoBuilder
    }

    fun createChargeRequestFailure(
        exception: Exception = TestException()
    ): FakeChargesRemoteRepoBuilder {
        createChargeRequest = StatefulMock.Fallback(exception)
        return this@FakeChargesRemoteRepoBuilder
    }

    fun deleteChargeRequestFailure(
        exception: Exception = TestException()
    ): FakeChargesRemoteRepoBuilder {
        deleteChargeRequest = StatefulMock.Fallback(exception)
        return this@FakeChargesRemoteRepoBuilder
    }

    /**
     * Arguments passed to the repo methods are ignored; each answer comes only from that
     * endpoint's field, read through unbundled at call time.
     */
    fun build() = object : ChargesRemoteRepo {
        override suspend fun getChargeRequests(
            reservationId: String,
            status: List<String>?
        ): ApiResult<List<ChargeRequestResponse>> = getChargeRequests.unbundled

        override suspend fun createChargeRequest(
            createChargeRequestPayload: CreateChargeRequestPayload
        ): ApiResult<ChargeRequestResponse> = createChargeRequest.unbundled

        override suspend fun deleteChargeRequest(
            reservationId: String,
            chargeId: String
        ): ApiResult<Unit> = deleteChargeRequest.unbundled
    }
}
