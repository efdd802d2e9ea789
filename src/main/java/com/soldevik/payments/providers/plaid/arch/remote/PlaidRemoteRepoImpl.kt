/*
 * Sends the link-token request through PlaidService and adds the employee-debug build flag from
 * the build config provider. The service's ApiResult is returned unchanged, so the caller maps the
 * errors.
 */
package com.soldevik.payments.providers.plaid.arch.remote

import com.soldevik.buildconfigprovider.BuildConfigBooleanFieldKey
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.httpclient.ApiResult

internal class PlaidRemoteRepoImpl(
    private val plaidService: PlaidService,
    private val buildConfigProvider: BuildConfigProvider
) : PlaidRemoteRepo {

    /**
     * The flag is read on every call rather than stored, and it only sets the debug query
     * parameter.
     */
    override suspend fun getPlaidLinkToken(
        plaidLinkTokenPayload: PlaidLinkTokenPayload
    ): ApiResult<PlaidLinkTokenResponse> =
        plaidService.getPlaidLinkToken(
            plaidLinkTokenPayload = plaidLinkTokenPayload,
            isOnEmployeeDebugBuild = buildConfigProvider.get(BuildConfigBooleanFieldKey.IsEmployeeDebug)
        )
}
