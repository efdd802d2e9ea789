package com.soldevik.authentication

import com.soldevik.authentication.models.AccessToken
import java.io.IOException

interface AuthManager {
  /**
   * Saves the access tokens to the local cache
   * for later use
   */
  @Throws(IOException::class)
  fun storeAccessTokens(
    jwtAccessToken: AccessToken,
    jwtRefreshToken: String,
  )

  /**
   * Removes every local data from the user as well as auth tokens
   * @param navigate Whether or not the user should be redirect to login screen
   */
  suspend fun removeAccess(navigate: Boolean = true)

  /**
   * Implementations report only that an access token is stored, not whether it has expired.
   */
  val hasToken: Boolean
}
