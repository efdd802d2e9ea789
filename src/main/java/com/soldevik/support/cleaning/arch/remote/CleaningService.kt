/*
 * Declares the Retrofit endpoints for cleaning: reading the configuration and existing tasks for a
 * reservation, posting a preview, submitting a cleaning and creating a follow-up ticket. Every
 * call is a suspend function, so it has to run inside a coroutine. Each result comes back wrapped
 * in ApiResult rather than as the bare response body.
 */
package com.soldevik.support.cleaning.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CleaningService {

    @GET("/api/cleaning/config")
    suspend fun getCleaningConfiguration(
        @Query("reservationId") reservationId: String
    ): ApiResult<CleaningConfigurationResponse>

    @GET("/api/cleaning")
    suspend fun getCleaningTasksByReservationId(
        @Query("reservationId") reservationId: String
    ): ApiResult<CleaningTasksResponse>

    /**
     * This uses the same path as the reservation lookup, with ticketIds added. Retrofit repeats
     * the ticketIds query parameter once for each list element.
     */
    @GET("/api/cleaning")
    suspend fun getCleaningTasksByTicketIds(
        @Query("reservationId") reservationId: String,
        @Query("ticketIds") ticketIds: List<String>
    ): ApiResult<CleaningTasksResponse>

    @POST("/api/cleaning/preview")
    suspend fun getCleaningPreview(
        @Body cleaningPreviewPayload: CleaningPreviewPayload
    ): ApiResult<CleaningPreviewResponse>

    @POST("/api/cleaning")
    suspend fun submitCleaning(
        @Body submitCleaningPayload: SubmitCleaningPayload
    ): ApiResult<SubmitCleaningResponse>

    @POST("/api/cleaning/follow-up")
    suspend fun createFollowUpTicket(
        @Body createCleaningFollowUpTicketPayload: CreateCleaningFollowUpTicketPayload
    ): ApiResult<CreateCleaningFollowUpTicketResponse>
}
