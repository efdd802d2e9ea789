/*
 * Shared token helpers. refreshAccessToken trades the cached refresh token for new tokens through
 * the remote repo, blocking the caller with runBlocking because OkHttp's authenticate is
 * synchronous. newRequestWithAccessToken copies a request with a replaced Bearer header.
 */
package com.soldevik.authentication

import com.soldevik.authentication.models.Token
import com.soldevik.authentication.refresh.arch.remote.RefreshTokenParams
import com.soldevik.authentication.refresh.arch.remote.RefreshTokenRemoteRepo
import com.soldevik.authentication.refresh.arch.remote.RefreshTokenResponse
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import retrofit2.HttpException

open class BaseTokenOps(
  private val authManager: AuthManager,
  protected val encryptedCache: EncryptedCache,
  protected val refreshTokenRemoteRepo: RefreshTokenRemoteRepo,
) {

  protected fun refreshAccessToken(): RefreshTokenResponse? {
    val cachedToken = encryptedCache.get(Key.RefreshToken, Token::class) ?: return null

    return runBlocking {
      try {
        val refreshTokenParams = RefreshTokenParams(cachedToken.accessToken)
        refreshTokenRemoteRepo.refreshToken(refreshTokenParams)
      } catch (httpException: HttpException) {
        // On 401 or 404, all local access is removed and login is shown, since navigate defaults
        // to true. Other HTTP errors only yield null, and non-HTTP exceptions propagate.
        if (httpException.code() == 401 || httpException.code() == 404) {
          authManager.removeAccess()
        }

        null
      }
    }
  }

  protected fun newRequestWithAccessToken(request: Request, accessToken: String): Request {
    return request.newBuilder()
      .header("Authorization", "Bearer $accessToken")
      .build()
  }
}
