/*
 * Builds a test double of OverallFeedbackRemoteRepo, where each of its two calls answers from the
 * StatefulMock configured for it. Both mocks start as a Fallback with no argument. Each chained
 * setter replaces the mock for one call, so the last setter applied for a call wins.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeOverallFeedbackRemoteRepoBuilder {

    private var getOverallFeedback: StatefulMock<ApiResult<OverallFeedbackResponse>> = StatefulMock.Fallback()
    private var submitOverallFeedback: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()

    fun getOverallFeedbackSuccessfully(getOverallFeedback: ApiResult<OverallFeedbackResponse>) = apply {
        this.getOverallFeedback = StatefulMock.WithValue(getOverallFeedback)
    }

    fun submitOverallFeedbackSuccessfully(submitOverallFeedback: ApiResult<Unit>) = apply {
        this.submitOverallFeedback = StatefulMock.WithValue(submitOverallFeedback)
    }

    /**
     * The default is a fresh TestException, created each time this method runs without an
     * argument.
     */
    fun getOverallFeedbackFailure(exception: Exception = TestException()) = apply {
        this.getOverallFeedback = StatefulMock.Fallback(exception)
    }

    fun submitOverallFeedbackFailure(exception: Exception = TestException()) = apply {
        this.submitOverallFeedback = StatefulMock.Fallback(exception)
    }

    /**
     * The returned object reads the builder's fields on every call, so setters run after build
     * still change its answers. It ignores itemId and payload.
     */
    fun build(): OverallFeedbackRemoteRepo = object : OverallFeedbackRemoteRepo {
        override suspend fun getOverallFeedback(itemId: Int): ApiResult<OverallFeedbackResponse> = getOverallFeedback.getUnbundled()
        override suspend fun submitOverallFeedback(itemId: Int, payload: OverallFeedbackPayload): ApiResult<Unit> = submitOverallFeedback.getUnbundled()
    }
}
