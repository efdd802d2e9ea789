/*
 * Retrofit endpoint that fetches the prompt list from the versioned prompts path, wrapped in
 * ApiResult.
 */
package com.soldevik.guestapp.features.home.prompts.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET

interface PromptsAPIService {
    @GET("/api/prompts?version=2")
    suspend fun getPrompts(): ApiResult<List<PromptsResponse>>
}
