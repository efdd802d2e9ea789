/*
 * Implements RatingRemoteRepo by forwarding each call unchanged to RatingAPIService, so paths,
 * body encoding and the returned ApiResult all come from that Retrofit interface.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote

import com.soldevik.httpclient.ApiResult

class RatingRemoteRepoImpl(private val ratingAPIService: RatingAPIService) : RatingRemoteRepo {
    override suspend fun get(itemId: Int): ApiResult<RatingResponse> {
        return ratingAPIService.get(itemId)
    }

    override suspend fun post(itemId: Int, params: RatingApiParams): ApiResult<Unit> {
        return ratingAPIService.post(itemId, params)
    }
}
