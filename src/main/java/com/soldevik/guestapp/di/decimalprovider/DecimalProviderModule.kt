/*
 * Dagger binding that exposes DecimalProvider as a DecimalProviderImpl.
 */
package com.soldevik.guestapp.di.decimalprovider

import com.soldevik.decimalprovider.DecimalProvider
import com.soldevik.decimalprovider.DecimalProviderImpl
import com.soldevik.localeprovider.LocaleProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DecimalProviderModule {

    @Provides
    @Singleton
    fun provideDecimalProvider(
        localeProvider: LocaleProvider,
    ): DecimalProvider =
        DecimalProviderImpl(
            localeProvider,
        )
}
