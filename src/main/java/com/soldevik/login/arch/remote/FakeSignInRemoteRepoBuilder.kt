/*
 * Builds a test SignInRemoteRepo whose signIn answer is chosen through chainable setters. Each
 * setter overwrites the one StatefulMock field, so the most recent choice applies.
 */
package com.soldevik.login.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeSignInRemoteRepoBuilder {

    /**
     * Defaults to a Fallback with no exception until a setter replaces it.
     */
    private var signIn: StatefulMock<out ApiResult<SignInResponse>> = StatefulMock.Fallback()

    fun signInSuccessfully(signIn: ApiResult<SignInResponse>): FakeSignInRemoteRepoBuilder {
        this.signIn = StatefulMock.WithValue(signIn)
        return this
    }

    fun signInFailure(
        exception: Exception = TestException()
    ): FakeSignInRemoteRepoBuilder {
        this.signIn = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): SignInRemoteRepo = object : SignInRemoteRepo {
        // The field is read at call time, so later setter calls affect repos already built.
        override suspend fun signIn(signInPayload: SignInPayload) = signIn.getUnbundled()
    }
}
