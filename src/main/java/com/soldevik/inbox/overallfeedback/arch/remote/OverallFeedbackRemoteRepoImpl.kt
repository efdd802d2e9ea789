/*
 * Implements the remote repository by passing each call straight to OverallFeedbackService with
 * the same item id and payload, and returning the service's ApiResult as is.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.soldevik.httpclient.ApiResult

internal class OverallFeedbackRemoteRepoImpl(
    private val overallFeedbackService: OverallFeedbackService
) : OverallFeedbackRemoteRepo {

    /**
     * No mapping or error handling happens here; success and failure both come from the service's
     * ApiResult.
     */
    override suspend fun getOverallFeedback(itemId: Int): ApiResult<OverallFeedbackResponse> {
        return overallFeedbackService.getOverallFeedback(itemId = itemId)
    }

    override suspend fun submitOverallFeedback(
        itemId: Int,
        payload: OverallFeedbackPayload
    ): ApiResult<Unit> {
        // The payload is sent unchanged as the service's payload argument.
        return overallFeedbackService.submitOverallFeedback(
            itemId = itemId,
            payload = payload
        )
    }
}
