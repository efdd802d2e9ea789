/*
 * Checks how the authenticated OkHttp client handles the access token kept in an encrypted
 * preferences cache, making real calls to a locally started Backend. The client is assembled once
 * per test from the module providers, with an extra network interceptor that records each response
 * code and the last request. That recording lets a test tell calls that reached the network apart
 * from ones stopped inside the client. Each test seeds the cache through storeTokens, usually with
 * a refresh token from signIn, calls the profile endpoint, then inspects the codes, the stored
 * token and the fake AuthManager's flag.
 */
package com.soldevik.guestapp.di.network

import android.content.Context
import com.soldevik.authentication.AuthManager
import com.soldevik.authentication.models.AccessToken
import com.soldevik.authentication.models.Token
import com.soldevik.buildconfigprovider.settingsPointingAt
import com.soldevik.cache.EncryptedPreferencesCache
import com.soldevik.cache.PreferencesCacheImp
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.di.authentication.AuthenticationModule
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.deviceinfo.DeviceInfoModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.serialization.MoshiSerializer
import com.soldevik.stub.backend.Backend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The authenticated OkHttp client as NetworkModule and AuthenticationModule build it, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticatedHttpClientTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for every test, so each test starts its own server, and
     * tearDown stops it.
     */
    private val backend = Backend.start()
    private val cache = EncryptedPreferencesCache(
        PreferencesCacheImp(app.getSharedPreferences("cache-enc", Context.MODE_PRIVATE))
    )
    /**
     * The fake AuthManager sets this when the client asks it to end the session; only the
     * refused-refresh test expects it true.
     */
    private var accessRemoved = false
    private val authManager = object : AuthManager {
        override fun storeAccessTokens(jwtAccessToken: AccessToken, jwtRefreshToken: String) = Unit
        override suspend fun removeAccess(navigate: Boolean) {
            accessRemoved = true
        }
        // Reports true whatever the cache holds.
        override val hasToken = true
    }

    /** Response codes of the calls that reached the network, in order, and the last request. */
    private val networkCodes = mutableListOf<Int>()
    private var lastRequest: Request? = null
    private val client: OkHttpClient = run {
        val settings = settingsPointingAt(backend.url(), cache)
        val info = NetworkModule.providesInfoInterceptor(
            DeviceInfoModule.provideDeviceInfoProvider(),
            LocaleProviderModule.provideLocaleProvider(app)
        )
        val logging = NetworkModule.providesLoggingInterceptor()
        val ct = NetworkModule.providesCTInterceptor(settings)
        // Refresh calls go through this separate Retrofit built on the non-authenticated client. A
        // refresh request therefore passes through neither the token interceptors nor the
        // recording interceptor below.
        val retrofit = NetworkModule.provideNonAuthenticatedRetrofit(
            BaseUrlProviderModule.providesBaseUrlProvider(settings),
            NetworkModule.providesMoshiConverterFactory(MoshiSerializer.delegate),
            NetworkModule.provideNonAuthenticatedHttpClient(info, logging, ct)
        )
        val refreshRepo = AuthenticationModule.providesRefreshTokenRemoteRepo(retrofit)
        NetworkModule.provideAuthenticatedHttpClient(
            info,
            logging,
            AuthenticationModule.providesAuthenticationInterceptor(cache),
            ct,
            AuthenticationModule.providesAccessTokenAuthenticator(authManager, cache, refreshRepo),
            AuthenticationModule.providesExpiredTokenInterceptor(
                authManager, cache, refreshRepo, ClockModule.providesCurrentMillisProvider()
            )
        ).newBuilder()
            .addNetworkInterceptor { chain ->
                lastRequest = chain.request()
                // Added after the module's interceptors through newBuilder. As a network
                // interceptor it sees every request OkHttp actually sends, including an
                // authenticator's retry. A call that an application interceptor answers without
                // proceeding is never recorded.
                chain.proceed(chain.request()).also { networkCodes += it.code }
            }
            .build()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Signs in with a plain OkHttpClient, outside the client under test, so the call is not
     * recorded. It returns the refresh token found in the JSON body. The regex takes the first
     * refreshToken string value; if the body has none, find returns null and the !! throws.
     */
    private fun signIn(): String {
        val body = """{"method":"password","email":"guest@example.com","password":"guest-password"}"""
        val request = Request.Builder()
            .url(backend.url() + "api/signin")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Regex("\"refreshToken\":\"([^\"]+)\"").find(json)!!.groupValues[1]
    }

    private fun storeTokens(accessToken: String, expiration: Long, refreshToken: String) {
        // The tests pass expiration 0 or Long.MAX_VALUE here to decide whether the client treats
        // the access token as expiring.
        cache.add(Key.Token, Token(accessToken, expiration))
        cache.add(Key.RefreshToken, Token(refreshToken, 0))
    }

    /**
     * Returns only the status code; use closes the response so its connection is released.
     */
    private fun getProfile() =
        client.newCall(Request.Builder().url(backend.url() + "api/user/profile").build()).execute().use { it.code }

    /**
     * Re-read from the cache on every access, so after a call it shows whatever token the refresh
     * stored.
     */
    private val storedAccessToken get() = cache.get(Key.Token, Token::class)?.accessToken

    @Test
    fun aRejectedAccessTokenIsRefreshedAndTheCallRetried() {
        // Long.MAX_VALUE never looks expired, so 'stale' is sent as it is, and only the backend's
        // rejection can start the refresh.
        storeTokens("stale", expiration = Long.MAX_VALUE, refreshToken = signIn())

        assertEquals(200, getProfile())
        // Two network calls: the 401 for 'stale', then the retry with the refreshed token. The
        // refresh itself went through the other client and is not counted.
        assertEquals(listOf(401, 200), networkCodes)
        assertNotEquals("stale", storedAccessToken)
        // The retry carries the new token and, as every call, the device and language headers.
        assertEquals("Bearer $storedAccessToken", lastRequest?.header("Authorization"))
        assertEquals("en-US", lastRequest?.header("Accept-Language"))
        assertEquals(DeviceInfoModule.provideDeviceInfoProvider().osVersion, lastRequest?.header("X-OS-Version"))
    }

    @Test
    fun anExpiringAccessTokenIsRefreshedBeforeTheCall() {
        // Expiration 0 is already past, so the token is replaced before anything is sent.
        storeTokens("stale", expiration = 0, refreshToken = signIn())

        assertEquals(200, getProfile())
        // Only one network call is made, because the profile request already carries the refreshed
        // token.
        assertEquals(listOf(200), networkCodes)
        assertNotEquals("stale", storedAccessToken)
    }

    @Test
    fun withoutAStoredTokenTheCallIsRefusedBeforeTheNetwork() {
        // Nothing was stored, so the 401 is produced inside the client, and the empty networkCodes
        // shows no request reached the network.
        assertEquals(401, getProfile())
        assertEquals(emptyList<Int>(), networkCodes)
    }

    @Test
    fun aRefreshTheBackendRefusesEndsTheSession() {
        // signIn never issued 'unknown', so once the backend rejects 'stale' the refresh attempt
        // fails too.
        storeTokens("stale", expiration = Long.MAX_VALUE, refreshToken = "unknown")

        assertEquals(401, getProfile())
        // The refused refresh must end with the client calling removeAccess on the AuthManager.
        assertTrue(accessRemoved)
    }
}
