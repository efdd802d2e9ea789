/*
 * Forwards profile requests to UserService and returns its ApiResult unchanged.
 */
package com.soldevik.user.arch.remote

import com.soldevik.httpclient.ApiResult

class UserRemoteRepoImpl(
    private val userService: UserService,
) : UserRemoteRepo {
    override suspend fun getProfile(): ApiResult<UserResponse> {
        return userService.getProfile()
    }
}
