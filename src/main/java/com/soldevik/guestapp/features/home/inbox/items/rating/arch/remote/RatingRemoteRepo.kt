/*
 * Fetches an inbox item's rating or submits a score and comments for it, each result wrapped in
 * ApiResult.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote

import com.soldevik.httpclient.ApiResult

interface RatingRemoteRepo {
    suspend fun get(itemId: Int): ApiResult<RatingResponse>
    suspend fun post(itemId: Int, params: RatingApiParams): ApiResult<Unit>
}
