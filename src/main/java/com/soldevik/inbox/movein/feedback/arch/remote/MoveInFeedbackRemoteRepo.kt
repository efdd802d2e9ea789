/*
 * Suspend calls to fetch and submit move-in feedback for an item id, each wrapped in ApiResult.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.soldevik.httpclient.ApiResult

interface MoveInFeedbackRemoteRepo {

    suspend fun getMoveInFeedback(itemId: Int): ApiResult<MoveInFeedbackResponse>

    suspend fun submitMoveInFeedback(itemId: Int, payload: MoveInFeedbackPayload): ApiResult<Unit>
}
