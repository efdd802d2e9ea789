/*
 * Supplies TimeFormatter as one shared TimeFormatterImpl fed by the LocaleProvider and
 * DeviceDateTimeInfoProvider, both of which Dagger must find bound in the same component.
 */
package com.soldevik.guestapp.di.timeformatter

import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.locale.datetime.DeviceDateTimeInfoProvider
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.timeformatter.TimeFormatterImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object TimeFormatterModule {

    @Singleton
    @Provides
    fun provideTimeFormatter(
        localeProvider: LocaleProvider,
        deviceDateTimeInfoProvider: DeviceDateTimeInfoProvider,
    ): TimeFormatter {
        // Arguments are passed by position, so their order has to match the TimeFormatterImpl
        // constructor.
        return TimeFormatterImpl(
            localeProvider,
            deviceDateTimeInfoProvider
        )
    }
}
