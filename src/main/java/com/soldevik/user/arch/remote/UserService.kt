/*
 * Retrofit endpoint that fetches the profile as an ApiResult.
 */
package com.soldevik.user.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET

interface UserService {
    @GET("/api/user/profile")
    suspend fun getProfile(): ApiResult<UserResponse>
}
