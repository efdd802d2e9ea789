/*
 * Stores JWT access and refresh tokens in the encrypted cache and tears down all user state on
 * logout. storeAccessTokens writes the access token with its expiration and the refresh token
 * under separate keys, which BaseTokenOps and AccessTokenAuthenticator later read. removeAccess
 * optionally navigates to login first. It then clears the caches, database, analytics, logging
 * user data, PN token registration, scheduled work, Google sign-in and the reservation rate
 * limiter on the IO dispatcher. hasToken reports login state by the presence of the cached access
 * token.
 */
package com.soldevik.authentication

import com.soldevik.authentication.models.AccessToken
import com.soldevik.authentication.models.Token
import com.soldevik.authentication.models.expirationDay
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.notifications.register.PNTokenManager
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.DatadogInitializer
import com.soldevik.login.loginmethods.google.GoogleAuthManager
import com.soldevik.navigation.Navigator
import com.soldevik.reservation.arch.FetchReservationsInMemoryRateLimiter
import com.soldevik.synchronization.PeriodicalScheduler
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.withContext

class AuthManagerImp @Inject constructor(
  private val navigator: Navigator,
  private val database: GuestAppDatabase,
  private val cache: Cache,
  private val encryptedCache: EncryptedCache,
  private val analyticsTracker: AnalyticsTracker,
  private val pnTokenManagerProvider: Provider<PNTokenManager>,
  private val periodicalScheduler: PeriodicalScheduler,
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val googleAuthManager: GoogleAuthManager,
  private val fetchReservationsInMemoryRateLimiter: FetchReservationsInMemoryRateLimiter,
  private val datadogInitializer: DatadogInitializer,
) : AuthManager {

  /**
   * Resolved through the Provider on first use, so the PNTokenManager is only obtained once access
   * is removed.
   */
  private val pnTokenManager: PNTokenManager by lazy {
    pnTokenManagerProvider.get()
  }

  override val hasToken: Boolean
    get() = encryptedCache.get(Key.Token, Token::class) != null

  @Suppress("TooGenericExceptionCaught")
  @Throws(IOException::class)
  override fun storeAccessTokens(
    jwtAccessToken: AccessToken,
    jwtRefreshToken: String,
  ) {
    val authToken = Token(jwtAccessToken.accessTokenValue, jwtAccessToken.expirationDay)
    // The refresh token is stored with expiration 0, since only its string is read back when
    // refreshing.
    val refreshToken = Token(jwtRefreshToken, 0L)
    encryptedCache.add(Key.Token, authToken)
    encryptedCache.add(Key.RefreshToken, refreshToken)
  }

  override suspend fun removeAccess(navigate: Boolean) {
    if (navigate) {
      navigator.goToLogin()
    }

    withContext(appCoroutineDispatchers.io) {
      clearResources()
    }
  }

  private suspend fun clearResources() {
    cache.clear()
    // Clearing the encrypted cache drops both tokens, so hasToken becomes false and the
    // authenticator stops retrying.
    encryptedCache.clear()
    database.clearAllTables()
    analyticsTracker.clear()
    datadogInitializer.clearUserData()
    pnTokenManager.unregister()
    periodicalScheduler.cancelSchedulerWork()
    googleAuthManager.signOut()
    fetchReservationsInMemoryRateLimiter.purgeAll()
  }
}
