/*
 * Forwards each refresh straight to the Retrofit service; with no catch here, its exceptions reach
 * the caller unchanged.
 */
package com.soldevik.authentication.refresh.arch.remote

class RefreshTokenRemoteRepoImpl(private val refreshTokenAPIService: RefreshTokenAPIService) :
    RefreshTokenRemoteRepo {

    override suspend fun refreshToken(refreshTokenParams: RefreshTokenParams): RefreshTokenResponse =
        refreshTokenAPIService.refreshToken(
            refreshTokenParams
        )
}
