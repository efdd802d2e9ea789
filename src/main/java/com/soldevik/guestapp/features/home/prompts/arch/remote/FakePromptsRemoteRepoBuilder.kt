/*
 * Builds a fake PromptsRemoteRepo whose getPrompts result is set by chained builder calls. Each
 * setter replaces the one stored StatefulMock, so the last call wins.
 */
package com.soldevik.guestapp.features.home.prompts.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakePromptsRemoteRepoBuilder {

    private var getPrompts: StatefulMock<out ApiResult<List<PromptsResponse>>> = StatefulMock.Fallback()

    fun getPromptsSuccessfully(
        getPrompts: ApiResult<List<PromptsResponse>>,
    ) = apply { this.getPrompts = StatefulMock.WithValue(getPrompts) }

    fun getPromptsFailure(
        exception: Exception = TestException(),
    ) = apply { this.getPrompts = StatefulMock.Fallback(exception) }

    fun build(): PromptsRemoteRepo {
        return object : PromptsRemoteRepo {
            /**
             * Reads the builder's field on every call rather than capturing it at build time, so
             * reconfiguring the builder later changes what an already built repo returns.
             */
            override suspend fun getPrompts(): ApiResult<List<PromptsResponse>> = getPrompts.getUnbundled()
        }
    }
}
