/*
 * Declares the suspending Retrofit calls for move-in data: a GET that reads details by reservation
 * id and a POST that submits a MoveInDatePayload, both returning ApiResult of MoveInResponse.
 */
package com.soldevik.movein.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MoveInService {

    @GET("/api/moveins")
    suspend fun fetchMoveInDetails(@Query("reservationId") reservationId: String): ApiResult<MoveInResponse>

    @POST("/api/moveins")
    suspend fun submitMoveInDate(
        @Query("reservationId") reservationId: String,
        @Body payload: MoveInDatePayload
    ): ApiResult<MoveInResponse>
}
