/*
 * Builds a fake SupportSessionRemoteRepo for tests, with one configurable canned result per
 * endpoint. Each endpoint starts as a StatefulMock.Fallback with no arguments. The Successfully
 * methods replace it with a StatefulMock.WithValue holding the given ApiResult, and the Failure
 * methods replace it with a Fallback carrying an exception. Every setter returns the builder so
 * calls chain, and a later call for the same endpoint overwrites an earlier one. build() returns
 * an object that reads these fields through unbundled on each call, so nothing is fixed at build
 * time.
 */
package com.soldevik.support.session.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.httpclient.ApiResult

class FakeSupportSessionRemoteRepoBuilder {

    private var createSupportSession: StatefulMock<ApiResult<SupportSessionResponse>> =
        StatefulMock.Fallback()

    private var getSupportSession: StatefulMock<ApiResult<SupportSessionResponse>> =
        StatefulMock.Fallback()

    private var deleteSupportSession: StatefulMock<ApiResult<Unit>> =
        StatefulMock.Fallback()

    private var postSupportSessionEvent: StatefulMock<ApiResult<SupportSessionResponse>> =
        StatefulMock.Fallback()

    /**
     * The ApiResult is stored unchanged and returned on every later createSupportSession call; the
     * get, delete and post setters below follow the same pattern for their endpoints.
     */
    fun createSupportSessionSuccessfully(
        createSupportSession: ApiResult<SupportSessionResponse>
    ): FakeSupportSessionRemoteRepoBuilder {
        this.createSupportSession = StatefulMock.WithValue(
            value = createSupportSession
        )
        return this
    }

    fun getSupportSessionSuccessfully(
        getSupportSession: ApiResult<SupportSessionResponse>
    ): FakeSupportSessionRemoteRepoBuilder {
        this.getSupportSession = StatefulMock.WithValue(
            value = getSupportSession
        )
        return this
    }

    fun deleteSupportSessionSuccessfully(
        deleteSupportSession: ApiResult<Unit>
    ): FakeSupportSessionRemoteRepoBuilder {
        this.deleteSupportSession = StatefulMock.WithValue(
            value = deleteSupportSession
        )
        return this
    }

    fun postSupportSessionEventSuccessfully(
        postSupportSessionEvent: ApiResult<SupportSessionResponse>
    ): FakeSupportSessionRemoteRepoBuilder {
        this.postSupportSessionEvent = StatefulMock.WithValue(
            value = postSupportSessionEvent
        )
        return this
    }

    /**
     * Without an argument a new TestException is used; the other three Failure methods work the
     * same way for their own endpoints.
     */
    fun createSupportSessionFailure(
        exception: Exception = TestException()
    ): FakeSupportSessionRemoteRepoBuilder {
        createSupportSession = StatefulMock.Fallback(exception = exception)
        return this
    }

    fun getSupportSessionFailure(
        exception: Exception = TestException()
    ): FakeSupportSessionRemoteRepoBuilder {
        getSupportSession = StatefulMock.Fallback(exception = exception)
        return this
    }

    fun deleteSupportSessionFailure(
        exception: Exception = TestException()
    ): FakeSupportSessionRemoteRepoBuilder {
        deleteSupportSession = StatefulMock.Fallback(exception = exception)
        return this
    }

    fun postSupportSessionEventFailure(
        exception: Exception = TestException()
    ): FakeSupportSessionRemoteRepoBuilder {
        postSupportSessionEvent = StatefulMock.Fallback(exception = exception)
        return this
    }

    fun build(): SupportSessionRemoteRepo {
        // The anonymous object refers to the builder's fields rather than to copies of them, so
        // configuring the builder after build() still changes what the fake returns.
        return object : SupportSessionRemoteRepo {
            /**
             * Payloads and ids passed to these overrides are ignored: every call returns the
             * endpoint's current mock, whatever the arguments.
             */
            override suspend fun createSupportSession(
                createSupportSessionPayload: CreateSupportSessionPayload
            ): ApiResult<SupportSessionResponse> {
                return createSupportSession.unbundled
            }

            override suspend fun getSupportSession(supportSessionId: String): ApiResult<SupportSessionResponse> {
                return getSupportSession.unbundled
            }

            override suspend fun deleteSupportSession(id: String): ApiResult<Unit> {
                return deleteSupportSession.unbundled
            }

            override suspend fun postSupportSessionEvent(
                postSupportSessionEventPayload: PostSupportSessionEventPayload
            ): ApiResult<SupportSessionResponse> {
                return postSupportSessionEvent.unbundled
            }
        }
    }
}
