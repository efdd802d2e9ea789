/*
 * Retrofit interface that POSTs the payload as the JSON request body to api/signin with the query
 * version=3.
 */
package com.soldevik.login.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

interface SignInService {
    @POST("api/signin?version=3")
    suspend fun signIn(@Body signInPayload: SignInPayload): ApiResult<SignInResponse>
}
