/*
 * Retrofit interface for the support session endpoints. Each call is a suspend function, and its
 * result is wrapped in ApiResult rather than returned as a plain body. Create, get and post-event
 * all return a full SupportSessionResponse; delete returns Unit.
 */
package com.soldevik.support.session.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SupportSessionService {
    @POST("/api/support-session")
    suspend fun createSupportSession(
        @Body createSupportSessionPayload: CreateSupportSessionPayload
    ): ApiResult<SupportSessionResponse>

    @GET("/api/support-session/{id}")
    suspend fun getSupportSession(
        @Path("id") id: String
    ): ApiResult<SupportSessionResponse>

    @DELETE("/api/support-session/{id}")
    suspend fun deleteSupportSession(
        @Path("id") id: String
    ): ApiResult<Unit>

    /**
     * The event is sent in the payload rather than in the path, and the response carries the
     * session as it stands after the event.
     */
    @POST("/api/support-session/event")
    suspend fun postSupportSessionEvent(
        @Body postSupportSessionEventPayload: PostSupportSessionEventPayload
    ): ApiResult<SupportSessionResponse>
}
