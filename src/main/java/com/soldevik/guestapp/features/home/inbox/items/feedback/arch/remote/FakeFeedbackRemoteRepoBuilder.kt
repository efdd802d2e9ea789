/*
 * Builds a fake FeedbackRemoteRepo whose get and post answers are set up front through chained
 * calls, each returning the builder via apply. build() returns an object that reads the builder's
 * get and post fields on every call and resolves them through getUnbundled, ignoring itemId and
 * params. Configuring the builder after build() therefore still changes what the built repo
 * returns.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeFeedbackRemoteRepoBuilder {

    /**
     * Both mocks start as a Fallback with no exception until a configuring call replaces them.
     */
    private var get: StatefulMock<ApiResult<FeedbackResponse>> = StatefulMock.Fallback()
    private var post: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()

    fun getSuccessfully(get: ApiResult<FeedbackResponse>) = apply {
        this.get = StatefulMock.WithValue(get)
    }

    fun postSuccessfully(post: ApiResult<Unit>) = apply {
        this.post = StatefulMock.WithValue(post)
    }

    fun getFailure(exception: Exception = TestException()) = apply {
        this.get = StatefulMock.Fallback(exception)
    }

    fun postFailure(exception: Exception = TestException()) = apply {
        this.post = StatefulMock.Fallback(exception)
    }

    fun build() = object : FeedbackRemoteRepo {

        override suspend fun get(itemId: Int) = get.getUnbundled()

        override suspend fun post(
            itemId: Int,
            feedbackApiParams: FeedbackApiParams
        ) = post.getUnbundled()
    }
}
