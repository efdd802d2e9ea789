/*
 * Builds a fake MoveInRemoteRepo for tests. Each setter replaces the StatefulMock stored for one
 * call and returns the builder, so calls can chain. build returns an object that reads those
 * stored mocks each time one of its methods runs.
 */
package com.soldevik.movein.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeMoveInRemoteRepoBuilder {

    /**
     * Both calls start as StatefulMock.Fallback() until a setter replaces them.
     */
    private var fetchMoveInDetails: StatefulMock<ApiResult<MoveInResponse>> = StatefulMock.Fallback()
    private var submitMoveInDate: StatefulMock<ApiResult<MoveInResponse>> = StatefulMock.Fallback()

    fun fetchMoveInDetailsSuccessfully(
        fetchMoveInDetails: ApiResult<MoveInResponse>
    ): FakeMoveInRemoteRepoBuilder = apply {
        this.fetchMoveInDetails = StatefulMock.WithValue(fetchMoveInDetails)
    }

    fun submitMoveInDateSuccessfully(
        submitMoveInDate: ApiResult<MoveInResponse>
    ): FakeMoveInRemoteRepoBuilder = apply {
        this.submitMoveInDate = StatefulMock.WithValue(submitMoveInDate)
    }

    fun fetchMoveInDetailsFailure(
        exception: Exception = TestException()
    ): FakeMoveInRemoteRepoBuilder = apply {
        this.fetchMoveInDetails = StatefulMock.Fallback(exception)
    }

    fun submitMoveInDateFailure(
        exception: Exception = TestException()
    ): FakeMoveInRemoteRepoBuilder = apply {
        this.submitMoveInDate = StatefulMock.Fallback(exception)
    }

    /**
     * The returned object reads the builder's current fields, so setters called after build still
     * change its answers.
     */
    fun build(): MoveInRemoteRepo = object : MoveInRemoteRepo {

        override suspend fun fetchMoveInDetails(
            reservationId: String
        ): ApiResult<MoveInResponse> = fetchMoveInDetails.getUnbundled()

        // reservationId and payload are not used, and the answer depends only on the configured
        // mock.
        override suspend fun submitMoveInDate(
            reservationId: String,
            payload: MoveInDatePayload
        ): ApiResult<MoveInResponse> = submitMoveInDate.getUnbundled()
    }
}
