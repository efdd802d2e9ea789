/*
 * Builds an in-memory MoveInFeedbackRemoteRepo for tests. Each of the two endpoints holds a
 * StatefulMock that the setter methods replace, and build() returns an object whose calls read
 * that mock through getUnbundled. Setters return the builder itself, so they chain, and the last
 * setter called for an endpoint wins. The built object reads the fields at call time, so setters
 * called after build() still change what it returns.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeMoveInFeedbackRemoteRepoBuilder {

    /**
     * Until a setter runs, both endpoints hold a Fallback made with no exception.
     */
    private var getMoveInFeedback: StatefulMock<ApiResult<MoveInFeedbackResponse>> = StatefulMock.Fallback()
    private var submitMoveInFeedback: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()

    fun getMoveInFeedbackSuccessfully(getMoveInFeedback: ApiResult<MoveInFeedbackResponse>): FakeMoveInFeedbackRemoteRepoBuilder =
            apply { this.getMoveInFeedback = StatefulMock.WithValue(getMoveInFeedback) }

    fun submitMoveInFeedbackSuccessfully(submitMoveInFeedback: ApiResult<Unit>): FakeMoveInFeedbackRemoteRepoBuilder =
            apply { this.submitMoveInFeedback = StatefulMock.WithValue(submitMoveInFeedback) }

    fun getMoveInFeedbackFailure(exception: Exception = TestException()): FakeMoveInFeedbackRemoteRepoBuilder =
            apply { getMoveInFeedback = StatefulMock.Fallback(exception) }

    fun submitMoveInFeedbackFailure(exception: Exception = TestException()): FakeMoveInFeedbackRemoteRepoBuilder =
            apply { submitMoveInFeedback = StatefulMock.Fallback(exception) }

    fun build(): MoveInFeedbackRemoteRepo = object : MoveInFeedbackRemoteRepo {

        override suspend fun getMoveInFeedback(itemId: Int): ApiResult<MoveInFeedbackResponse> =
                getMoveInFeedback.getUnbundled()

        override suspend fun submitMoveInFeedback(itemId: Int, payload: MoveInFeedbackPayload): ApiResult<Unit> =
                submitMoveInFeedback.getUnbundled()
    }
}
