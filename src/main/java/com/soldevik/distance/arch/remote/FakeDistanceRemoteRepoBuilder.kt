/*
 * Builds a test DistanceRemoteRepo whose getDistanceData result is set through chainable builder
 * calls, starting from StatefulMock.Fallback() until a setter replaces it.
 */
package com.soldevik.distance.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

class FakeDistanceRemoteRepoBuilder {

    private var getDistanceData: StatefulMock<DistanceResponse> = StatefulMock.Fallback()

    fun getDistanceDataSuccessfully(getDistanceData: DistanceResponse) = apply {
        this.getDistanceData = StatefulMock.WithValue(getDistanceData)
    }

    fun getDistanceDataFailure(exception: Exception = TestException()) = apply {
        this.getDistanceData = StatefulMock.Fallback(exception)
    }

    /**
     * The returned object reads the builder's field on every call, whatever the arguments, so
     * setter calls made after build still change its result.
     */
    fun build(): DistanceRemoteRepo = object : DistanceRemoteRepo {
        override suspend fun getDistanceData(
                origins: String,
                destinations: String,
                mode: DistanceMode
        ) = getDistanceData.unbundled
    }

}
