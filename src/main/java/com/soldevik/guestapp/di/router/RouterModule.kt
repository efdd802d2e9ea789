/*
 * Binds GetAppStartingPointUseCase for Dagger by building GetAppStartingPointUseCaseImpl from the
 * coroutine dispatchers and from both the persisted and encrypted caches, all of which other
 * modules in the graph supply.
 */
package com.soldevik.guestapp.di.router

import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.splash.arch.GetAppStartingPointUseCase
import com.soldevik.splash.arch.GetAppStartingPointUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object RouterModule {

    /**
     * Dagger binds by return type, not provider name, so this singleton is what every
     * GetAppStartingPointUseCase injection receives.
     */
    @Provides
    @Singleton
    fun provideGetRouterNavigationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        persistedCache: PersistedCache,
        encryptedCache: EncryptedCache,
    ): GetAppStartingPointUseCase =
        GetAppStartingPointUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            persistedCache = persistedCache,
            encryptedCache = encryptedCache,
        )
}
