/*
 * Declares the Retrofit token refresh endpoint, a POST to api/token resolved against the base URL.
 */
package com.soldevik.authentication.refresh.arch.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenAPIService {

    @POST("api/token")
    suspend fun refreshToken(@Body params: RefreshTokenParams): RefreshTokenResponse
}
