/*
 * Builds a fake RatingRemoteRepo whose get and post answers are set up front. Each setter replaces
 * the StatefulMock for one call and returns the builder for chaining. The object from build reads
 * the builder's fields each time it is called, so setters run after build still change its
 * answers. It ignores itemId and params.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeRatingRemoteRepoBuilder {
    private var get: StatefulMock<ApiResult<RatingResponse>> = StatefulMock.Fallback()
    private var post: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()

    /**
     * Any ApiResult can be passed here, including an error result.
     */
    fun getSuccessfully(get: ApiResult<RatingResponse>): FakeRatingRemoteRepoBuilder = apply {
        this.get = StatefulMock.WithValue(get)
    }

    fun postSuccessfully(post: ApiResult<Unit>): FakeRatingRemoteRepoBuilder = apply {
        this.post = StatefulMock.WithValue(post)
    }

    /**
     * Both failure setters default to a fresh TestException when no exception is given.
     */
    fun getFailure(exception: Exception = TestException()): FakeRatingRemoteRepoBuilder = apply {
        get = StatefulMock.Fallback(exception)
    }

    fun postFailure(exception: Exception = TestException()): FakeRatingRemoteRepoBuilder = apply {
        post = StatefulMock.Fallback(exception)
    }

    /**
     * Each call resolves the stored mock through getUnbundled.
     */
    fun build(): RatingRemoteRepo = object : RatingRemoteRepo {
        override suspend fun get(itemId: Int): ApiResult<RatingResponse> = get.getUnbundled()

        override suspend fun post(
            itemId: Int,
            params: RatingApiParams
        ): ApiResult<Unit> = post.getUnbundled()
    }
}
