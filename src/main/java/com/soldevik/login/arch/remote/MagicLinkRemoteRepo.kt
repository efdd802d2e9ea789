package com.soldevik.login.arch.remote

import com.soldevik.httpclient.ApiResult

/**
 * An interface so tests can swap in the fake from FakeMagicLinkRemoteRepoBuilder.
 */
interface MagicLinkRemoteRepo {

    /**
     * Sends a request to the server to generate a magic link.
     *
     * @param magicLinkRequestPayload The HTTP body of the request
     * @return an [ApiResult]. Api's success body is always empty.
     */
    suspend fun requestMagicLink(magicLinkRequestPayload: MagicLinkRequestPayload): ApiResult<Unit>
}
