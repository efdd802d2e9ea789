/*
 * Passes getAll straight through to the HTTP service, returning its ApiResult unchanged.
 */
package com.soldevik.cxagent.arch.remote

import com.soldevik.httpclient.ApiResult

class CXAgentRemoteRepoImpl(private val cxAgentService: CXAgentService) : CXAgentRemoteRepo {
    override suspend fun getAll(): ApiResult<List<CXAgentResponse>?> {
        return cxAgentService.getAll()
    }
}
