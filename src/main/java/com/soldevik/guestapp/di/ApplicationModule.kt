/*
 * Supplies app-wide singletons to the root graph: the Moshi instance held by MoshiSerializer, the
 * system clipboard service and a Clipboard built on it with the Application, an Android version
 * provider, and an AppOpenedObserver fed by the two caches bound elsewhere in the graph.
 */
package com.soldevik.guestapp.di

import android.app.Application
import android.content.ClipboardManager
import android.content.Context

import com.squareup.moshi.Moshi
import com.soldevik.androidversionprovider.AndroidVersionProvider
import com.soldevik.androidversionprovider.AndroidVersionProviderImpl
import com.soldevik.appopenedobserver.AppOpenedObserver
import com.soldevik.clipboard.Clipboard
import com.soldevik.clipboard.ClipboardImpl
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.serialization.MoshiSerializer

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule {

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        return MoshiSerializer.delegate
    }

    @Provides
    @Singleton
    fun provideClipboardManager(application: Application): ClipboardManager {
        // getSystemService returns a nullable Object, so a null or non-ClipboardManager result
        // makes this cast throw.
        return application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    @Provides
    @Singleton
    fun provideClipboard(clipboardManager: ClipboardManager, application: Application): Clipboard {
        return ClipboardImpl(clipboardManager, application)
    }

    @Provides
    @Singleton
    fun provideAndroidVersionProvider(): AndroidVersionProvider {
        return AndroidVersionProviderImpl()
    }

    /**
     * The return type is inferred from the expression body as AppOpenedObserver, so that is the
     * type this binding provides.
     */
    @Provides
    @Singleton
    fun provideAppOpenedObserver(cache: Cache, encryptedCache: EncryptedCache) = AppOpenedObserver(
        cache,
        encryptedCache
    )
}
