/*
 * Declares the suspend calls for listing, creating and deleting charge requests, each wrapped in
 * ApiResult.
 */
package com.soldevik.payments.charges.arch.remote

import com.soldevik.httpclient.ApiResult

interface ChargesRemoteRepo {
  /**
   * A null status list means no status filter is sent.
   */
  suspend fun getChargeRequests(
    reservationId: String,
    status: List<String>?
  ): ApiResult<List<ChargeRequestResponse>>

  suspend fun createChargeRequest(
    createChargeRequestPayload: CreateChargeRequestPayload
  ): ApiResult<ChargeRequestResponse>

  suspend fun deleteChargeRequest(
    reservationId: String,
    chargeId: String
  ): ApiResult<Unit>
}
