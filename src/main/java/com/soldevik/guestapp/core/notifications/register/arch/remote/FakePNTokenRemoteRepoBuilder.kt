/*
 * Builds a test double of PNTokenRemoteRepo whose register answer is set by chained calls.
 * registerSuccessfully wraps a given ApiResult in WithValue, and registerFailure stores an
 * exception in a Fallback. The built repo ignores the request params and resolves the current mock
 * through getUnbundled on each call.
 */
package com.soldevik.guestapp.core.notifications.register.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakePNTokenRemoteRepoBuilder {

    /**
     * The out-projection lets a WithValue holding any ApiResult<Unit> subtype be assigned.
     */
    private var register: StatefulMock<out ApiResult<Unit>> = StatefulMock.Fallback()

    fun registerSuccessfully(
        register: ApiResult<Unit>
    ): FakePNTokenRemoteRepoBuilder {
        this.register = StatefulMock.WithValue(register)
        return this
    }

    fun registerFailure(exception: Exception = TestException()): FakePNTokenRemoteRepoBuilder {
        register = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): PNTokenRemoteRepo {
        return object : PNTokenRemoteRepo {
            override suspend fun register(params: RegisterNotificationApiParams): ApiResult<Unit> {
                return register.getUnbundled()
            }
        }
    }
}
