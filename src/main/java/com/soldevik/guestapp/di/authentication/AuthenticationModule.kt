/*
 * Builds the pieces that handle access tokens for network calls. AuthManager resolves to one
 * AuthManagerImp, and the refresh repository runs on the Retrofit qualified as non-authenticated.
 * The authentication interceptor reads only EncryptedCache, while the access-token authenticator
 * and the expired-token interceptor both combine AuthManager, EncryptedCache and the refresh
 * repository; the interceptor also reads the current time in millis.
 */
package com.soldevik.guestapp.di.authentication

import com.soldevik.authentication.AccessTokenAuthenticator
import com.soldevik.authentication.AuthManager
import com.soldevik.authentication.AuthManagerImp
import com.soldevik.authentication.interceptors.AuthenticationInterceptor
import com.soldevik.authentication.interceptors.ExpiredTokenInterceptor
import com.soldevik.authentication.refresh.arch.remote.RefreshTokenAPIService
import com.soldevik.authentication.refresh.arch.remote.RefreshTokenRemoteRepo
import com.soldevik.authentication.refresh.arch.remote.RefreshTokenRemoteRepoImpl
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.di.network.NonAuthenticatedRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object AuthenticationModule {

    @Provides
    @Singleton
    fun provideAuthenticator(authManager: AuthManagerImp): AuthManager = authManager

    @Provides
    @Singleton
    fun providesRefreshTokenRemoteRepo(
        @NonAuthenticatedRetrofit retrofit: Retrofit
    ): RefreshTokenRemoteRepo {
        // Retrofit generates the service implementation from the interface at call time.
        val apiService = retrofit.create(RefreshTokenAPIService::class.java)
        return RefreshTokenRemoteRepoImpl(apiService)
    }

    @Provides
    @Singleton
    fun providesAuthenticationInterceptor(
        encryptedCache: EncryptedCache,
    ) = AuthenticationInterceptor(encryptedCache = encryptedCache)

    @Provides
    @Singleton
    fun providesAccessTokenAuthenticator(
        authManager: AuthManager,
        encryptedCache: EncryptedCache,
        refreshTokenRemoteRepo: RefreshTokenRemoteRepo,
    ) = AccessTokenAuthenticator(
        authManager = authManager,
        encryptedCache = encryptedCache,
        refreshTokenRemoteRepo = refreshTokenRemoteRepo
    )

    @Provides
    @Singleton
    fun providesExpiredTokenInterceptor(
        authManager: AuthManager,
        encryptedCache: EncryptedCache,
        refreshTokenRemoteRepo: RefreshTokenRemoteRepo,
        currentMillisProvider: CurrentMillisProvider
    ): ExpiredTokenInterceptor {
        // Like the authenticator, but also takes the clock, passed by name.
        return ExpiredTokenInterceptor(
            authManager = authManager,
            encryptedCache = encryptedCache,
            refreshTokenRemoteRepo = refreshTokenRemoteRepo,
            currentMillisProvider = currentMillisProvider
        )
    }
}
