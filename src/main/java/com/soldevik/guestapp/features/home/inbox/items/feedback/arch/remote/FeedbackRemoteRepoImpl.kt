/*
 * Forwards each call unchanged to the Retrofit FeedbackAPIService and returns its ApiResult
 * exactly as the service produces it.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

class FeedbackRemoteRepoImpl(private val feedbackAPIService: FeedbackAPIService) :
    FeedbackRemoteRepo {

    override suspend fun get(itemId: Int) = feedbackAPIService.get(itemId)

    override suspend fun post(itemId: Int, feedbackApiParams: FeedbackApiParams) =
        feedbackAPIService.post(itemId, feedbackApiParams)
}
