/*
 * Remote source that fetches every agent record in one call.
 */
package com.soldevik.cxagent.arch.remote

import com.soldevik.httpclient.ApiResult

interface CXAgentRemoteRepo {
    suspend fun getAll(): ApiResult<List<CXAgentResponse>?>
}
