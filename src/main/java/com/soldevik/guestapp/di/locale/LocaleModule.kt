/*
 * Binds three locale-related interfaces to their implementations, each scoped as a singleton. All
 * three take the shared LocaleProvider, and the date-time one also takes the application.
 */
package com.soldevik.guestapp.di.locale

import android.app.Application
import com.soldevik.locale.LocaleAppropriateValueProvider
import com.soldevik.locale.LocaleAppropriateValueProviderImp
import com.soldevik.locale.datetime.DeviceDateTimeInfoProvider
import com.soldevik.locale.datetime.DeviceDateTimeInfoProviderImpl
import com.soldevik.locale.measure.MeasureFormatter
import com.soldevik.locale.measure.MeasureFormatterImp
import com.soldevik.localeprovider.LocaleProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Contains Dependency Injection configuration for Locale.
 */
@Module
object LocaleModule {

    @Provides
    @Singleton
    fun provideLocaleAppropriateResourceProvider(
        localeProvider: LocaleProvider
    ): LocaleAppropriateValueProvider {
        // Dagger matches providers by return type, not by method name, so this provides
        // LocaleAppropriateValueProvider despite the method's name.
        return LocaleAppropriateValueProviderImp(localeProvider)
    }

    @Provides
    @Singleton
    fun provideMeasureFormatter(
        localeProvider: LocaleProvider
    ): MeasureFormatter {
        // The formatter is built only from the LocaleProvider.
        return MeasureFormatterImp(localeProvider)
    }

    @Provides
    @Singleton
    fun provideGetUserDateTimePattern(
        application: Application,
        localeProvider: LocaleProvider
    ): DeviceDateTimeInfoProvider {
        // Likewise, this method binds DeviceDateTimeInfoProvider, whatever its name says.
        return DeviceDateTimeInfoProviderImpl(application, localeProvider)
    }
}
