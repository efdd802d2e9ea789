package com.soldevik.movein.arch.remote

import com.soldevik.httpclient.ApiResult

/**
 * Interface for move-in remote repo implementation
 */
interface MoveInRemoteRepo {
  /**
   * Fetch all move-in details from the server
   */
  suspend fun fetchMoveInDetails(reservationId: String): ApiResult<MoveInResponse>

  /**
   * Submit user selected date
   */
  suspend fun submitMoveInDate(reservationId: String, payload: MoveInDatePayload): ApiResult<MoveInResponse>
}
