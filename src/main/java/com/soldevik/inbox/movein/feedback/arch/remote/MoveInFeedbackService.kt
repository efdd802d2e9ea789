/*
 * Declares two suspend Retrofit calls for one inbox item's rating: a GET that reads a
 * MoveInFeedbackResponse, and a POST with version=2 that sends a MoveInFeedbackPayload and expects
 * no body. Both calls return ApiResult.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MoveInFeedbackService {

  @GET("/api/inbox/items/{itemId}/rating")
  suspend fun getMoveInFeedback(
    @Path("itemId") itemId: Int
  ): ApiResult<MoveInFeedbackResponse>

  @POST("/api/inbox/items/{itemId}/rating?version=2")
  suspend fun submitMoveInFeedback(
    @Path("itemId") itemId: Int,
    @Body payload: MoveInFeedbackPayload
  ): ApiResult<Unit>
}
