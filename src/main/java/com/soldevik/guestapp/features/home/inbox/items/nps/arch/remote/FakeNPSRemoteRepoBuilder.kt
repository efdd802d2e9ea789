/*
 * Builds a test double of NPSRemoteRepo whose get and post answers are set by chained calls made
 * before build(). Both fields start as a bare Fallback. The success methods store a WithValue
 * holding the given ApiResult, and the failure methods store a Fallback carrying the exception,
 * which is TestException by default. The built object ignores itemId and params.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeNPSRemoteRepoBuilder {

    private var get: StatefulMock<ApiResult<NPSResponse>> = StatefulMock.Fallback()
    private var post: StatefulMock<ApiResult<Unit>> = StatefulMock.Fallback()

    fun getSuccessfully(
        get: ApiResult<NPSResponse>,
    ): FakeNPSRemoteRepoBuilder {
        this.get = StatefulMock.WithValue(get)
        return this
    }

    fun postSuccessfully(
        post: ApiResult<Unit>,
    ): FakeNPSRemoteRepoBuilder {
        this.post = StatefulMock.WithValue(post)
        return this
    }

    fun getFailure(
        exception: Exception = TestException()
    ): FakeNPSRemoteRepoBuilder {
        get = StatefulMock.Fallback(exception)
        return this
    }

    fun postFailure(
        exception: Exception = TestException()
    ): FakeNPSRemoteRepoBuilder {
        post = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): NPSRemoteRepo {
        return object : NPSRemoteRepo {
            /**
             * Reads the builder's get field on every call, not the object's own get method, so
             * builder calls made after build() still change the answer.
             */
            override suspend fun get(itemId: Int): ApiResult<NPSResponse> {
                return get.getUnbundled()
            }

            override suspend fun post(
                itemId: Int,
                npsAPIParams: NPSApiParams
            ): ApiResult<Unit> {
                return post.getUnbundled()
            }
        }
    }
}
