/*
 * Makes sure the cached access token is fresh before a request goes out. If the token is missing
 * or expires within one minute, it refreshes the token, caches it and sends the request with the
 * new token. The expiry check runs once without a lock and again inside synchronized(this). That
 * way, requests that waited on the lock skip refreshing if an earlier request has already stored a
 * fresh token.
 */
package com.soldevik.authentication.interceptors

import com.soldevik.authentication.AuthManager
import com.soldevik.authentication.BaseTokenOps
import com.soldevik.authentication.models.AccessToken
import com.soldevik.authentication.models.Token
import com.soldevik.authentication.models.expirationDay
import com.soldevik.authentication.refresh.arch.remote.RefreshTokenRemoteRepo
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This [Interceptor] checks and acts for tokens that are about to expire.
 * Before a Request proceeds, it checks whether the cached token expires within
 * [EXPIRATION_BUFFER_MILLIS]. If so, it refreshes the access token first and then
 * continues with the Request using the fresh token.
 */
class ExpiredTokenInterceptor(
  authManager: AuthManager,
  encryptedCache: EncryptedCache,
  refreshTokenRemoteRepo: RefreshTokenRemoteRepo,
  private val currentMillisProvider: CurrentMillisProvider,
) : BaseTokenOps(
  authManager = authManager,
  encryptedCache = encryptedCache,
  refreshTokenRemoteRepo = refreshTokenRemoteRepo,
), Interceptor {

  companion object {
    /**
     * Equals 60,000 milliseconds, the safety margin used by isTokenAboutToExpire.
     */
    @OptIn(ExperimentalTime::class)
    val EXPIRATION_BUFFER_MILLIS =
      Duration.convert(1.0, DurationUnit.MINUTES, DurationUnit.MILLISECONDS).toLong()
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val originalRequest = chain.request()

    // Fast path that takes no lock while the cached token is still valid.
    if (!isTokenAboutToExpire()) return chain.proceed(chain.request())

    synchronized(this) {
      // Checks again under the lock, because another thread may have refreshed the token while
      // this one waited.
      if (!isTokenAboutToExpire()) return chain.proceed(originalRequest)
      // If the refresh yields null, the original request proceeds unchanged.
      refreshAccessToken()?.let {
        // Caches the new token with its expiry read from the JWT exp claim in millis, so later
        // checks see it as valid.
        encryptedCache.add(
          key = Key.Token,
          data = Token(
            it.accessToken,
            AccessToken(it.accessToken).expirationDay
          )
        )
        return chain.proceed(newRequestWithAccessToken(originalRequest, it.accessToken))
      } ?: return chain.proceed(originalRequest)
    }
  }

  fun isTokenAboutToExpire(): Boolean {
    return encryptedCache.get(Key.Token, Token::class)?.let {
      // With no cached token, the check returns true. For example, with expiration 1,000,000 and
      // the current time 950,000: 950,000 + 60,000 = 1,010,000, which is greater, so the token is
      // about to expire.
      currentMillisProvider.getTimeInMillis() + EXPIRATION_BUFFER_MILLIS > it.expiration
    } ?: true
  }

}
