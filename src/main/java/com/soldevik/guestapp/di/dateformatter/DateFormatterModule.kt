/*
 * Dagger binding that exposes DateFormatter as a single DateFormatterImpl.
 */
package com.soldevik.guestapp.di.dateformatter

import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.date.DateFormatterImpl
import com.soldevik.locale.datetime.DeviceDateTimeInfoProvider
import com.soldevik.localeprovider.LocaleProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DateFormatterModule {

    @Provides
    @Singleton
    fun provideDateFormatter(
        localeProvider: LocaleProvider,
        deviceDateTimeInfoProvider: DeviceDateTimeInfoProvider
    ): DateFormatter =
        DateFormatterImpl(
            localeProvider,
            deviceDateTimeInfoProvider
        )
}
