/*
 * Wires up the push-notification token chain. A Retrofit service sits behind
 * PNTokenRemoteRepoImpl, and an EncryptedCache backs the local repo. RegisterPNTokenUseCaseImpl
 * takes both repos plus the coroutine dispatchers, and FirebaseNotificationsTokenManager sits on
 * top of that use case. All four are app-wide singletons, and Dagger resolves them by type, so
 * their order in this file does not matter.
 */
package com.soldevik.guestapp.di.notifications

import com.soldevik.guestapp.core.notifications.register.FirebaseNotificationsTokenManager
import com.soldevik.guestapp.core.notifications.register.PNTokenManager
import com.soldevik.guestapp.core.notifications.register.arch.RegisterPNTokenUseCase
import com.soldevik.guestapp.core.notifications.register.arch.RegisterPNTokenUseCaseImpl
import com.soldevik.guestapp.core.notifications.register.arch.local.PNTokenLocalRepo
import com.soldevik.guestapp.core.notifications.register.arch.local.PNTokenLocalRepoImpl
import com.soldevik.guestapp.core.notifications.register.arch.remote.PNTokenRemoteRepo
import com.soldevik.guestapp.core.notifications.register.arch.remote.PNTokenRemoteRepoImpl
import com.soldevik.guestapp.core.notifications.register.arch.remote.PNTokenService
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
object NotificationTokenModule {

    @Singleton
    @Provides
    fun providesPNTokenRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): PNTokenRemoteRepo {
        // Retrofit generates the PNTokenService implementation at runtime from the annotated
        // interface.
        val service = retrofit.create(PNTokenService::class.java)
        return PNTokenRemoteRepoImpl(service)
    }

    @Singleton
    @Provides
    fun providesPNTokenRLocalRepo(
        encryptedCache: EncryptedCache
    ): PNTokenLocalRepo {
        return PNTokenLocalRepoImpl(encryptedCache)
    }

    /**
     * The manager depends only on the use case; the repos reach it indirectly through the provider
     * below.
     */
    @Singleton
    @Provides
    fun providesPNTokenManager(
        registerPNTokenUseCase: RegisterPNTokenUseCase
    ): PNTokenManager {
        return FirebaseNotificationsTokenManager(registerPNTokenUseCase)
    }

    @Singleton
    @Provides
    fun providesRegisterPNTokenUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        pnTokenRemoteRepo: PNTokenRemoteRepo,
        pnTokenLocalRepo: PNTokenLocalRepo
    ): RegisterPNTokenUseCase {
        // Arguments are passed by position, so their order must match the
        // RegisterPNTokenUseCaseImpl constructor.
        return RegisterPNTokenUseCaseImpl(
            appCoroutineDispatchers,
            pnTokenRemoteRepo,
            pnTokenLocalRepo
        )
    }
}
