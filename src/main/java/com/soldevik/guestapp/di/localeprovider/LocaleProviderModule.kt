/*
 * Provides the single LocaleProvider that other modules inject.
 */
package com.soldevik.guestapp.di.localeprovider

import android.app.Application
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.localeprovider.LocaleProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Contains Dependency Injection configuration for LocaleProvider.
 */
@Module
object LocaleProviderModule {

    @Provides
    @Singleton
    fun provideLocaleProvider(application: Application): LocaleProvider {
        // The implementation is built only from the Application.
        return LocaleProviderImpl(application)
    }
}
