/*
 * Builds a fake ReservationsRemoteRepo for tests, whose fetch answer is set by chained builder
 * calls.
 */
package com.soldevik.reservation.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeReservationsRemoteRepoBuilder {
    /**
     * Starts as a Fallback with no exception until a setter below replaces it; the last setter
     * called wins.
     */
    private var fetch: StatefulMock<ApiResult<List<ReservationResponse>>> = StatefulMock.Fallback()

    fun fetchSuccessfully(
        fetch: ApiResult<List<ReservationResponse>>
    ): FakeReservationsRemoteRepoBuilder {
        this.fetch = StatefulMock.WithValue(fetch)
        return this
    }

    fun fetchFailure(
        exception: Exception = TestException()
    ): FakeReservationsRemoteRepoBuilder {
        this.fetch = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): ReservationsRemoteRepo {
        return object : ReservationsRemoteRepo {

            override suspend fun fetch(): ApiResult<List<ReservationResponse>> {
                // Reads the builder's field on every call, so setters called after build() still
                // change what the fake returns.
                return this@FakeReservationsRemoteRepoBuilder.fetch.getUnbundled()
            }
        }
    }
}
