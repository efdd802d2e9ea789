/*
 * Declares the Retrofit endpoints for support cases; every call is a suspend function whose result
 * is wrapped in ApiResult. The two list lookups share one GET path and differ only in their query
 * parameters.
 */
package com.soldevik.support.cases.arch.remote

import com.soldevik.httpclient.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SupportCaseService {

    @GET("/api/support-cases")
    suspend fun getSupportCasesByReservationId(
        @Query("reservationId") reservationId: String
    ): ApiResult<List<SupportCaseResponse>>

    /**
     * Retrofit adds one ticketIds parameter per list element, so an empty list sends the same
     * request as getSupportCasesByReservationId.
     */
    @GET("/api/support-cases")
    suspend fun getSupportCasesByTicketIds(
        @Query("reservationId") reservationId: String,
        @Query("ticketIds") ticketIds: List<String>
    ): ApiResult<List<SupportCaseResponse>>

    @GET("/api/support-cases/{supportCaseId}")
    suspend fun getSupportCase(@Path("supportCaseId") supportCaseId: String): ApiResult<SupportCaseResponse>

    @PUT("/api/support-cases/{supportCaseId}/tasks/{taskId}/cancel")
    suspend fun cancelTask(
        @Path("supportCaseId") supportCaseId: String,
        @Path("taskId") taskId: String
    ): ApiResult<Unit>

    /**
     * The payload is sent as the request body, and the response is parsed as a
     * SupportCaseResponse.
     */
    @PUT("/api/support-cases/{supportCaseId}/follow-up")
    suspend fun createFollowUpTicket(
        @Path("supportCaseId") supportCaseId: String,
        @Body createFollowUpTicketPayload: CreateFollowUpTicketPayload
    ): ApiResult<SupportCaseResponse>
}
