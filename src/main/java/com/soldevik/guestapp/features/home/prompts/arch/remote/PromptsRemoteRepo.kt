/*
 * Suspending contract for loading prompts, implemented by a network delegate and a fake.
 */
package com.soldevik.guestapp.features.home.prompts.arch.remote

import com.soldevik.httpclient.ApiResult

interface PromptsRemoteRepo {
    suspend fun getPrompts(): ApiResult<List<PromptsResponse>>
}
