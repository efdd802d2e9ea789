/*
 * Forwards magic-link requests straight to the Retrofit service and returns its ApiResult
 * unchanged.
 */
package com.soldevik.login.arch.remote

import com.soldevik.httpclient.ApiResult

class MagicLinkRemoteRepoImpl(
    private val magicLinkService: MagicLinkService
) : MagicLinkRemoteRepo {

    override suspend fun requestMagicLink(magicLinkRequestPayload: MagicLinkRequestPayload): ApiResult<Unit> =
        magicLinkService.requestMagicLink(magicLinkRequestPayload)
}
