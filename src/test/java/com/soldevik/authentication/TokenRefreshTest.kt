/*
 * Checks how the access token's expiry is read and acted on, against the backend that BackendRule
 * exposes through rule.graph. The refresh cases put a token in graph.encryptedCache under
 * Key.Token, call fetchAndStoreUser so the refresh runs inside a real authenticated request, and
 * then read the stored token back. The cache is the state these tests share with the graph's
 * interceptor.
 */
package com.soldevik.authentication

import android.util.Base64
import com.soldevik.authentication.models.AccessToken
import com.soldevik.authentication.models.Token
import com.soldevik.authentication.models.expirationDay
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.login.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    @get:Rule val rule = BackendRule()

    private val graph get() = rule.graph

    private fun storedToken() = graph.encryptedCache.get(Key.Token, Token::class)!!

    /** Stands in for the app's AuthManager where a test checks that the session is dropped. */
    private class RecordingAuthManager : AuthManager {
        var removed = false
        override fun storeAccessTokens(jwtAccessToken: AccessToken, jwtRefreshToken: String) = Unit
        override suspend fun removeAccess(navigate: Boolean) {
            removed = true
        }
        override val hasToken get() = false
    }

    @Test
    fun aTokenExpiresAtItsJwtExpiryAndCountsAsExpiringAMinuteBefore() {
        // The payload is URL-safe Base64 without line breaks, as in a JWT. The seconds in exp come
        // back from expirationDay multiplied by 1000, as milliseconds.
        val payload = Base64.encodeToString("""{"exp":1700000000}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        assertEquals(1_700_000_000_000L, AccessToken("header.$payload.signature").expirationDay)

        val now = graph.currentMillisProvider.getTimeInMillis()
        // The check already reports true before any token is put in the cache here. The later
        // assertions bound the margin: 30 s ahead still counts as expiring, but 600 s ahead does
        // not.
        assertTrue(graph.expiredTokenInterceptor.isTokenAboutToExpire())
        graph.encryptedCache.add(Key.Token, Token("access", now + 30_000))
        assertTrue(graph.expiredTokenInterceptor.isTokenAboutToExpire())
        graph.encryptedCache.add(Key.Token, Token("access", now + 600_000))
        assertFalse(graph.expiredTokenInterceptor.isTokenAboutToExpire())
    }

    @Test
    fun aTokenAboutToExpireIsRefreshedBeforeTheRequest() = runBlocking {
        rule.signIn()
        val signedIn = storedToken()
        // An expiration of 0 is in the past, so the token must be refreshed before the request
        // goes out. The new token must differ from the old one and expire after now.
        graph.encryptedCache.add(Key.Token, signedIn.copy(expiration = 0L))

        graph.fetchAndStoreUser(Unit)

        assertNotEquals(signedIn.accessToken, storedToken().accessToken)
        assertTrue(storedToken().expiration > graph.currentMillisProvider.getTimeInMillis())
    }

    @Test
    fun aRejectedTokenIsRefreshedAndTheRequestRetried() = runBlocking {
        rule.signIn()
        val signedIn = storedToken()
        // This token keeps a valid expiry, so nothing is refreshed up front. Only the backend
        // rejecting the request can replace it.
        graph.encryptedCache.add(Key.Token, Token("revoked", signedIn.expiration))

        graph.fetchAndStoreUser(Unit)

        assertNotEquals("revoked", storedToken().accessToken)
    }

    @Test
    fun aRejectedRefreshTokenEndsTheSession() = runBlocking {
        val authManager = RecordingAuthManager()
        graph.authManager = authManager
        graph.encryptedCache.add(Key.Token, Token("revoked", graph.currentMillisProvider.getTimeInMillis() + 600_000))
        // Both tokens are unusable, so the refresh itself is rejected. runCatching absorbs the
        // failing request, and only the AuthManager call is checked.
        graph.encryptedCache.add(Key.RefreshToken, Token("unknown", 0L))

        runCatching { graph.fetchAndStoreUser(Unit) }

        assertTrue(authManager.removed)
    }
}
