/*
 * Declares the suspending sign-in call, whose reply comes back wrapped in ApiResult.
 */
package com.soldevik.login.arch.remote

import com.soldevik.httpclient.ApiResult

interface SignInRemoteRepo {
    suspend fun signIn(signInPayload: SignInPayload): ApiResult<SignInResponse>
}
