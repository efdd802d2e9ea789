/*
 * Provides three key-value caches backed by SharedPreferences. Each cache has its own wrapper
 * type, so Dagger can inject plain, encrypted and persisted storage separately. All three share
 * PreferencesCacheImp as the storage layer, and only the wrapper and the preferences file differ.
 * Data written through one cache therefore never appears in the others.
 */
package com.soldevik.guestapp.di.cache

import android.app.Application
import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.soldevik.cache.EncryptedPreferencesCache
import com.soldevik.cache.PreferencesCache
import com.soldevik.cache.PreferencesCacheImp
import com.soldevik.cache.persisted.PersistedPreferencesCache
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AndroidCacheModule {

    @Singleton
    @Provides
    fun provideCache(application: Application): Cache {
        // Private mode keeps the "cache" file readable only by this app. checkNotNull turns an
        // unexpected null into an IllegalStateException at injection time instead of a later
        // failure inside the wrapper.
        val sharedPreferences = application.getSharedPreferences("cache", Context.MODE_PRIVATE)
        checkNotNull(sharedPreferences)
        return PreferencesCache(PreferencesCacheImp(sharedPreferences))
    }

    @Singleton
    @Provides
    fun provideEncryptedCache(application: Application): EncryptedCache {
        // Keys are encrypted deterministically with AES256-SIV, so lookups by key still work,
        // while values use AES256-GCM. The master key is created in the Android Keystore on the
        // first call and reused afterwards, so a keystore failure makes this provider throw.
        val encryptedSharedPreferences = EncryptedSharedPreferences.create(
            "cache-enc",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            application,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        return EncryptedPreferencesCache(PreferencesCacheImp(encryptedSharedPreferences))
    }

    @Singleton
    @Provides
    fun providesPersistedCache(application: Application): PersistedCache {
        // A separate "persisted_cache" file means clearing either preferences file leaves the
        // other file's entries untouched.
        val sharedPreferences = application.getSharedPreferences("persisted_cache", Context.MODE_PRIVATE)
        checkNotNull(sharedPreferences)
        return PersistedPreferencesCache(PreferencesCacheImp(sharedPreferences))
    }
}
