/*
 * Declares the suspending remote calls for an item id: fetch an OverallFeedbackResponse and submit
 * an OverallFeedbackPayload, both returning ApiResult.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.soldevik.httpclient.ApiResult

interface OverallFeedbackRemoteRepo {

    suspend fun getOverallFeedback(itemId: Int): ApiResult<OverallFeedbackResponse>

    suspend fun submitOverallFeedback(
        itemId: Int,
        payload: OverallFeedbackPayload
    ): ApiResult<Unit>
}
