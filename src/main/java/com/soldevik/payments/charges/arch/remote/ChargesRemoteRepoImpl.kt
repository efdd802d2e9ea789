/*
 * Passes each repository call straight to the Retrofit ChargesService with the same arguments,
 * adding no caching, mapping or error handling.
 */
package com.soldevik.payments.charges.arch.remote

import com.soldevik.httpclient.ApiResult

/**
 * Internal, so callers outside the module reach it only through the ChargesRemoteRepo interface.
 */
internal class ChargesRemoteRepoImpl(
  private val chargesService: ChargesService
) : ChargesRemoteRepo {

  override suspend fun getChargeRequests(
    reservationId: String,
    status: List<String>?
  ): ApiResult<List<ChargeRequestResponse>> = chargesService.getChargeRequests(reservationId, status)

  override suspend fun createChargeRequest(
    createChargeRequestPayload: CreateChargeRequestPayload
  ): ApiResult<ChargeRequestResponse> = chargesService.createChargeRequest(createChargeRequestPayload)

  override suspend fun deleteChargeRequest(
    reservationId: String,
    chargeId: String
  ): ApiResult<Unit> = chargesService.deleteChargeRequest(reservationId, chargeId)
}
