/*
 * Implements PromptsRemoteRepo by forwarding getPrompts directly to the Retrofit service and
 * returning its ApiResult unchanged, with no mapping.
 */
package com.soldevik.guestapp.features.home.prompts.arch.remote

import com.soldevik.httpclient.ApiResult

class PromptsRemoteRepoImpl(private val promptsAPIService: PromptsAPIService) : PromptsRemoteRepo {
    override suspend fun getPrompts(): ApiResult<List<PromptsResponse>> {
        return promptsAPIService.getPrompts()
    }
}
