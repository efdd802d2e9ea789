/*
 * Retrofit HTTP bindings for charge requests: list, create and delete, all on one path, told apart
 * by HTTP method.
 */
package com.soldevik.payments.charges.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChargesService {

  /**
   * Retrofit sends a list query value as one repeated status parameter per element and leaves out
   * a null value.
   */
  @GET("/api/charge-requests")
  suspend fun getChargeRequests(
    @Query("reservationId") reservationId: String,
    @Query("status") status: List<String>?
  ): ApiResult<List<ChargeRequestResponse>>

  /**
   * The body is typed Any, so any object is accepted here; ChargesRemoteRepoImpl passes a
   * CreateChargeRequestPayload.
   */
  @POST("/api/charge-requests")
  suspend fun createChargeRequest(
    @Body createChargeRequestPayload: Any
  ): ApiResult<ChargeRequestResponse>

  /**
   * The charge is picked by query parameters and no request body is sent.
   */
  @DELETE("/api/charge-requests")
  suspend fun deleteChargeRequest(
    @Query("reservationId") reservationId: String,
    @Query("chargeId") chargeId: String
  ): ApiResult<Unit>
}
