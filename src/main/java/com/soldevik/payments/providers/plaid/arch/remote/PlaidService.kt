/*
 * Declares the Retrofit POST that sends the payload as the JSON body and returns the token
 * response wrapped in ApiResult.
 */
package com.soldevik.payments.providers.plaid.arch.remote

import com.soldevik.httpclient.ApiResult

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface PlaidService {

    /**
     * The platform=android part is fixed in the path, and the Boolean adds debug=true or
     * debug=false.
     */
    @POST("api/payments/stripe/plaidLinkToken?platform=android")
    suspend fun getPlaidLinkToken(
        @Body plaidLinkTokenPayload: PlaidLinkTokenPayload,
        @Query("debug") isOnEmployeeDebugBuild: Boolean
    ): ApiResult<PlaidLinkTokenResponse>
}
