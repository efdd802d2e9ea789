/*
 * Retrofit endpoint issuing a GET to api/cx for all agents.
 */
package com.soldevik.cxagent.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET

interface CXAgentService {
    @GET("api/cx")
    suspend fun getAll(): ApiResult<List<CXAgentResponse>?>
}
