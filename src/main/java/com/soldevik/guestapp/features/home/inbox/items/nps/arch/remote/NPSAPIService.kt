/*
 * Declares the Retrofit endpoints that fetch and submit one inbox item's NPS data; both use the
 * same path and differ only by HTTP method and body.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NPSAPIService {

    @GET("/api/inbox/items/{itemId}/nps")
    suspend fun get(@Path("itemId") itemId: Int): ApiResult<NPSResponse>

    @POST("/api/inbox/items/{itemId}/nps")
    suspend fun post(@Path("itemId") itemId: Int, @Body params: NPSApiParams): ApiResult<Unit>
}
