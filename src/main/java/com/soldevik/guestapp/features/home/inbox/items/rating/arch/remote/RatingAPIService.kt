/*
 * Declares the Retrofit endpoints for one inbox item's rating: GET fetches it, and POST sends
 * RatingApiParams as the body, both keyed by itemId.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RatingAPIService {

    @GET("/api/inbox/items/{itemId}/rating")
    suspend fun get(@Path("itemId") itemId: Int): ApiResult<RatingResponse>

    @POST("/api/inbox/items/{itemId}/rating")
    suspend fun post(
        @Path("itemId") itemId: Int,
        @Body params: RatingApiParams
    ): ApiResult<Unit>

}
