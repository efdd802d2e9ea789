/*
 * Production NPSRemoteRepo that passes each call and its arguments unchanged to NPSAPIService and
 * returns that service's ApiResult as it is.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote

import com.soldevik.httpclient.ApiResult

class NPSRemoteRepoImpl(
    private val npsApiService: NPSAPIService,
) : NPSRemoteRepo {
    override suspend fun get(itemId: Int): ApiResult<NPSResponse> {
        return npsApiService.get(itemId)
    }

    override suspend fun post(
        itemId: Int,
        npsAPIParams: NPSApiParams
    ): ApiResult<Unit> {
        return npsApiService.post(itemId, npsAPIParams)
    }
}
