/*
 * Implements SignInRemoteRepo by passing the payload straight to SignInService and returning its
 * ApiResult unchanged.
 */
package com.soldevik.login.arch.remote

import com.soldevik.httpclient.ApiResult

class SignInRemoteRepoImpl(
    private val signInService: SignInService
) : SignInRemoteRepo {

    override suspend fun signIn(signInPayload: SignInPayload): ApiResult<SignInResponse> {
        return signInService.signIn(signInPayload)
    }
}
