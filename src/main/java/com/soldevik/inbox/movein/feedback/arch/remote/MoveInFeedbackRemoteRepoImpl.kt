/*
 * Implements MoveInFeedbackRemoteRepo by forwarding each call, with its arguments unchanged, to
 * MoveInFeedbackService and returning the service's ApiResult without mapping or error handling.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.soldevik.httpclient.ApiResult

class MoveInFeedbackRemoteRepoImpl(

    private val moveInFeedbackService: MoveInFeedbackService
) : MoveInFeedbackRemoteRepo {

    override suspend fun getMoveInFeedback(itemId: Int): ApiResult<MoveInFeedbackResponse> =
            moveInFeedbackService.getMoveInFeedback(itemId)

    override suspend fun submitMoveInFeedback(itemId: Int, payload: MoveInFeedbackPayload): ApiResult<Unit> =
            moveInFeedbackService.submitMoveInFeedback(itemId, payload)
}
