/*
 * Contract for exchanging refresh-token params for an access token response.
 */
package com.soldevik.authentication.refresh.arch.remote

interface RefreshTokenRemoteRepo {

    suspend fun refreshToken(refreshTokenParams: RefreshTokenParams): RefreshTokenResponse
}
