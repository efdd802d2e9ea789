/*
 * Builds a fake RefreshTokenRemoteRepo for tests: chained setters store either a canned response
 * or an exception in one StatefulMock field, and build wraps that field.
 */
package com.soldevik.authentication.refresh.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeRefreshTokenRemoteRepoBuilder {
    private var refreshToken: StatefulMock<RefreshTokenResponse> = StatefulMock.Fallback()

    fun refreshTokenSuccessfully(refreshToken: RefreshTokenResponse): FakeRefreshTokenRemoteRepoBuilder {
        this.refreshToken = StatefulMock.WithValue(refreshToken)
        return this
    }

    fun refreshTokenFailure(exception: Exception = TestException()): FakeRefreshTokenRemoteRepoBuilder {
        this.refreshToken = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * The returned object reads the builder's field on each call, so configuring the builder after
     * build still changes its answers; the params are ignored.
     */
    fun build(): RefreshTokenRemoteRepo = object : RefreshTokenRemoteRepo {
        override suspend fun refreshToken(refreshTokenParams: RefreshTokenParams): RefreshTokenResponse =
            this@FakeRefreshTokenRemoteRepoBuilder.refreshToken.getUnbundled()
    }
}
