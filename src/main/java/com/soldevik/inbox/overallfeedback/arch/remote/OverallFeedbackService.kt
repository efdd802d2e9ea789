/*
 * Declares the Retrofit calls for one inbox item's rating, identified by itemId. A POST submits an
 * OverallFeedbackPayload, a GET fetches an OverallFeedbackResponse, and both suspend and return
 * ApiResult.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.soldevik.httpclient.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OverallFeedbackService {

    @POST("/api/inbox/items/{itemId}/rating?version=2")
    suspend fun submitOverallFeedback(
        @Path("itemId") itemId: Int,
        @Body payload: OverallFeedbackPayload,
    ): ApiResult<Unit>

    @GET("/api/inbox/items/{itemId}/rating")
    suspend fun getOverallFeedback(
        @Path("itemId") itemId: Int,
    ): ApiResult<OverallFeedbackResponse>
}
