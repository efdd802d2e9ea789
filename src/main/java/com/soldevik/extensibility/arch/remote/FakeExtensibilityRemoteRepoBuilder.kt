/*
 * Builds a fake ExtensibilityRemoteRepo for tests. Both setters overwrite one StatefulMock, so the
 * last call wins, and the reservation id is ignored.
 */
package com.soldevik.extensibility.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

internal class FakeExtensibilityRemoteRepoBuilder {

    private var fetchExtensibility: StatefulMock<ApiResult<ExtensibilityResponse>> = StatefulMock.Fallback()

    fun fetchExtensibilitySuccessfully(
        fetchExtensibility: ApiResult<ExtensibilityResponse>
    ) = apply {
        this.fetchExtensibility = StatefulMock.WithValue(fetchExtensibility)
    }

    fun fetchExtensibilityFailure(
        exception: Exception = TestException()
    ) = apply {
        this.fetchExtensibility = StatefulMock.Fallback(exception)
    }

    /**
     * The fake reads the builder's current mock on every call, so setters applied after build
     * still change what it returns.
     */
    fun build(): ExtensibilityRemoteRepo = object : ExtensibilityRemoteRepo {
        override suspend fun fetchExtensibility(reservationId: String) =
            fetchExtensibility.getUnbundled()
    }
}
