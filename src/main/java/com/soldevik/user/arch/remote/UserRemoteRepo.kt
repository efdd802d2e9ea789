/*
 * Remote source of the user profile, wrapped in an ApiResult.
 */
package com.soldevik.user.arch.remote

import com.soldevik.httpclient.ApiResult

interface UserRemoteRepo {
    suspend fun getProfile(): ApiResult<UserResponse>
}
