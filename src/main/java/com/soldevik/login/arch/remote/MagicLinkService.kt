/*
 * Retrofit interface that POSTs the magic-link payload as the request body and returns an
 * ApiResult.
 */
package com.soldevik.login.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

interface MagicLinkService {

    /**
     * The platform is fixed as a query parameter on every request.
     */
    @POST("api/magic-link?platform=android")
    suspend fun requestMagicLink(
        @Body magicLinkRequestPayload: MagicLinkRequestPayload
    ): ApiResult<Unit>
}
