/*
 * Builds a test MagicLinkRemoteRepo whose requestMagicLink answer is set beforehand through
 * chainable setters. Each setter replaces the single StatefulMock field, so the last one called
 * wins.
 */
package com.soldevik.login.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeMagicLinkRemoteRepoBuilder {

    /**
     * Starts as a Fallback with no exception until a setter replaces it.
     */
    private var requestMagicLink: StatefulMock<out ApiResult<Unit>> = StatefulMock.Fallback()

    fun requestMagicLinkSuccessfully(
        requestMagicLink: ApiResult<Unit>
    ): FakeMagicLinkRemoteRepoBuilder {
        this.requestMagicLink = StatefulMock.WithValue(requestMagicLink)
        return this
    }

    /**
     * The exception defaults to a fresh TestException when none is given.
     */
    fun requestMagicLinkFailure(
        exception: Exception = TestException()
    ): FakeMagicLinkRemoteRepoBuilder {
        this.requestMagicLink = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): MagicLinkRemoteRepo = object : MagicLinkRemoteRepo {
        // Reads the builder's field on each call, so setters called after build still change what
        // the built repo returns.
        override suspend fun requestMagicLink(magicLinkRequestPayload: MagicLinkRequestPayload) =
            requestMagicLink.getUnbundled()
    }
}
