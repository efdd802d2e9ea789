/*
 * OkHttp calls authenticate when a server rejects a request for missing or bad credentials. A
 * retry is only attempted for requests that carried a Bearer header while an access token is
 * cached. Inside a lock on this instance it rereads the cached token. If that token is unchanged
 * or gone, it refreshes through BaseTokenOps, caches the new access token with its expiration, and
 * rebuilds the request. Otherwise it reuses the token another thread already stored. Returning
 * null makes OkHttp stop and deliver the failed response.
 */
package com.soldevik.authentication

import com.soldevik.authentication.models.AccessToken
import com.soldevik.authentication.models.Token
import com.soldevik.authentication.models.expirationDay
import com.soldevik.authentication.models.hasAccessToken
import com.soldevik.authentication.refresh.arch.remote.RefreshTokenRemoteRepo
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AccessTokenAuthenticator(
  authManager: AuthManager,
  encryptedCache: EncryptedCache,
  refreshTokenRemoteRepo: RefreshTokenRemoteRepo,
) : BaseTokenOps(
  authManager,
  encryptedCache,
  refreshTokenRemoteRepo,
), Authenticator {
  @Throws(IOException::class)
  override fun authenticate(route: Route?, response: Response): Request? {
    val currentAccessToken = encryptedCache.get(Key.Token, Token::class)

    if (!shouldReAuthenticate(currentAccessToken, response)) {
      return null
    }

    // Only one thread refreshes; others reuse the token stored in the meantime
    return synchronized(this) {
      val latestToken = encryptedCache.get(Key.Token, Token::class)
      when {
        // An unchanged token means no other thread refreshed since this response failed, so this
        // thread refreshes. A failed refresh yields null, and the request is not retried.
        currentAccessToken == latestToken || latestToken == null -> {
          refreshAccessToken()?.let { refreshedToken ->
            AccessToken(refreshedToken.accessToken).also {
              val token = Token(refreshedToken.accessToken, it.expirationDay)
              encryptedCache.add(Key.Token, token)
            }
            newRequestWithAccessToken(response.request, refreshedToken.accessToken)
          }
        }
        else -> newRequestWithAccessToken(response.request, latestToken.accessToken)
      }
    }
  }

  private fun shouldReAuthenticate(currentAccessToken: Token?, response: Response): Boolean {
    return isRequestWithAccessToken(response) && currentAccessToken?.hasAccessToken == true
  }

  /**
   * Requests without an "Authorization: Bearer" header are never retried with a refreshed token.
   */
  private fun isRequestWithAccessToken(response: Response): Boolean {
    val header = response.request.header("Authorization")
    return header != null && header.startsWith("Bearer")
  }
}
