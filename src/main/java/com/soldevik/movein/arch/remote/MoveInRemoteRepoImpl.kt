/*
 * Satisfies MoveInRemoteRepo by passing each call, with the same reservation id and payload,
 * straight to MoveInService and returning its ApiResult unchanged, with no caching, mapping or
 * error handling.
 */
package com.soldevik.movein.arch.remote

import com.soldevik.httpclient.ApiResult

/**
 * Implementation class for move-in remote repo
 */
class MoveInRemoteRepoImpl(
  private val moveInService: MoveInService
) : MoveInRemoteRepo {

  override suspend fun fetchMoveInDetails(reservationId: String): ApiResult<MoveInResponse> {
    return moveInService.fetchMoveInDetails(reservationId)
  }

  override suspend fun submitMoveInDate(reservationId: String, payload: MoveInDatePayload): ApiResult<MoveInResponse> {
    return moveInService.submitMoveInDate(reservationId, payload)
  }
}
