/*
 * Provides the app-wide navigation objects: one deep-link data cache, a Navigator built on that
 * cache and the logger, and a NavigationCache backed by encrypted shared preferences. Because
 * every provider is @Singleton, the Navigator and anything else that injects DeepLinkDataCache get
 * the same cache instance. The encrypted preferences are opened only once, the first time a
 * NavigationCache is requested.
 */
package com.soldevik.guestapp.di.navigation

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.soldevik.deeplinks.DeepLinkDataCache
import com.soldevik.deeplinks.InMemoryDeepLinkDataCacheImpl
import com.soldevik.guestapp.core.navigation.NavigatorImpl
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.Logger
import com.soldevik.navigation.Navigator
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.navigation.cache.NavigationCacheImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object NavigationModule {

    @Provides
    @Singleton
    fun provideDeepLinkDataCache(): DeepLinkDataCache = InMemoryDeepLinkDataCacheImpl()

    @Provides
    @Singleton
    fun providesNavigator(
        deepLinkDataCache: DeepLinkDataCache,
        logger: Logger,
    ): Navigator = NavigatorImpl(deepLinkDataCache, logger)

    @Provides
    @Singleton
    fun providesNavigationCache(
        application: Application,
        appCoroutineDispatchers: AppCoroutineDispatchers,
    ): NavigationCache {
        // Creates the AES-256-GCM master key in the Android Keystore on first use, or reuses the
        // existing one, and returns its alias for the encrypted preferences.
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        // Preference names use AES-256-SIV, which is deterministic, so the same key name always
        // encrypts to the same stored name and lookups work. Values use AES-256-GCM. Renaming the
        // file or changing the master key leaves data written earlier unreadable through this
        // instance.
        val sharedPreferences = EncryptedSharedPreferences.create(
            /* fileName = */ "nav-cache-enc",
            /* masterKeyAlias = */ masterKey,
            /* context = */ application,
            /* prefKeyEncryptionScheme = */ EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            /* prefValueEncryptionScheme = */ EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

        // Receives both the Application context and the preferences that were already opened, so
        // NavigationCacheImpl never builds its own encrypted storage.
        return NavigationCacheImpl(
            context = application,
            appCoroutineDispatchers = appCoroutineDispatchers,
            encryptedPreferences = sharedPreferences,
        )
    }
}
