/*
 * Contract for fetching and posting an item's feedback, implemented by both the network-backed
 * repo and the test fake.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.soldevik.httpclient.ApiResult

interface FeedbackRemoteRepo {

    suspend fun get(itemId: Int): ApiResult<FeedbackResponse>
    suspend fun post(itemId: Int, feedbackApiParams: FeedbackApiParams): ApiResult<Unit>
}
