/*
 * Retrofit interface for one inbox item's feedback: a GET fetches the FeedbackResponse and a POST
 * sends FeedbackApiParams as the body, with itemId in the path.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedbackAPIService {

    @GET("/api/inbox/items/{itemId}/feedback")
    suspend fun get(@Path("itemId") itemId: Int): ApiResult<FeedbackResponse>

    @POST("/api/inbox/items/{itemId}/feedback")
    suspend fun post(
        @Path("itemId") itemId: Int,
        @Body params: FeedbackApiParams
    ): ApiResult<Unit>
}
