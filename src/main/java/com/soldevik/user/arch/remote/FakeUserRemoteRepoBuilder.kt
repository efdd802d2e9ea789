/*
 * Builds a fake UserRemoteRepo for tests. The setters replace the StatefulMock held in getProfile
 * and return the builder for chaining. The built object reads that field on each call, so setters
 * applied after build still take effect.
 */
package com.soldevik.user.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeUserRemoteRepoBuilder {
    private var getProfile: StatefulMock<ApiResult<UserResponse>> = StatefulMock.Fallback()

    fun getProfileSuccessfully(getProfile: ApiResult<UserResponse>) = apply {
        this.getProfile = StatefulMock.WithValue(getProfile)
    }

    fun getProfileFailure(exception: Exception = TestException()) = apply {
        this.getProfile = StatefulMock.Fallback(exception)
    }

    fun build(): UserRemoteRepo = object : UserRemoteRepo {
        override suspend fun getProfile(): ApiResult<UserResponse> = getProfile.getUnbundled()
    }
}
