/*
 * Builds a test double of the remote repository whose getAll result is held in one StatefulMock;
 * the last setter called wins, and build() reads the field on each call, so later changes still
 * apply.
 */
package com.soldevik.cxagent.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.httpclient.ApiResult

class FakeCXAgentRemoteRepoBuilder {
    private var getAll: StatefulMock<ApiResult<List<CXAgentResponse>?>> = StatefulMock.Fallback()

    fun getAllSuccessfully(getAll: ApiResult<List<CXAgentResponse>?>) = apply {
        this.getAll = StatefulMock.WithValue(getAll)
    }

    fun getAllFailure(exception: Exception = TestException()) = apply {
        this.getAll = StatefulMock.Fallback(exception)
    }

    fun build(): CXAgentRemoteRepo {
        return object : CXAgentRemoteRepo {
            override suspend fun getAll() = getAll.unbundled
        }
    }
}
