/*
 * Declares a Retrofit suspend GET that fetches reservations wrapped in an ApiResult.
 */
package com.soldevik.reservation.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET

interface ReservationsAPIService {
    @GET("/api/reservations?version=2")
    suspend fun fetch(): ApiResult<List<ReservationResponse>>
}
