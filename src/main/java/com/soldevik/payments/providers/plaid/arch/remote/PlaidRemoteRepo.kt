/*
 * Abstracts the single remote call that posts a city-code payload and returns the token response
 * wrapped in ApiResult.
 */
package com.soldevik.payments.providers.plaid.arch.remote

import com.soldevik.httpclient.ApiResult

interface PlaidRemoteRepo {

    suspend fun getPlaidLinkToken(
        plaidLinkTokenPayload: PlaidLinkTokenPayload
    ): ApiResult<PlaidLinkTokenResponse>
}
