/*
 * Contract for fetching one inbox item's NPS data and posting an answer, both returned as
 * ApiResult.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote

import com.soldevik.httpclient.ApiResult

interface NPSRemoteRepo {

    suspend fun get(
        itemId: Int,
    ): ApiResult<NPSResponse>

    suspend fun post(
        itemId: Int,
        npsAPIParams: NPSApiParams,
    ): ApiResult<Unit>
}
