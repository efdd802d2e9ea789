/*
 * A Retrofit interface that maps the three self-extension operations to HTTP calls under
 * api/reservations/{reservationId}/extension. The reservation id is substituted into the path in
 * every call.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch.remote

import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.CreateSelfExtensionPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.SelfExtensionResponse
import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SelfExtensionService {

    /**
     * Cancel sends DELETE to the extension resource itself, and bookingRequestId goes in the query
     * string, e.g. ?bookingRequestId=abc, because this call sends no body.
     */
    @DELETE("api/reservations/{reservationId}/extension")
    suspend fun cancelSelfExtension(
            @Path("reservationId") reservationId: String,
            @Query("bookingRequestId") bookingRequestId: String
    ): ApiResult<Unit>

    /**
     * Uses the same path plus extend-expiration and is POSTed with no body, so both identifiers
     * travel only in the path and the query.
     */
    @POST("api/reservations/{reservationId}/extension/extend-expiration")
    suspend fun extendSelfExtensionExpiration(
            @Path("reservationId") reservationId: String,
            @Query("bookingRequestId") bookingRequestId: String
    ): ApiResult<Unit>

    /**
     * Create POSTs to the same path that cancel DELETEs, and the payload is serialized as the
     * request body by the configured converter.
     */
    @POST("api/reservations/{reservationId}/extension")
    suspend fun createSelfExtension(
            @Path("reservationId") reservationId: String,
            @Body payload: CreateSelfExtensionPayload
    ): ApiResult<SelfExtensionResponse>
}
