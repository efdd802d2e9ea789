/*
 * Combines the separately bound date and time formatters into one LocalizedDateTimeFormatter.
 */
package com.soldevik.guestapp.di.localizeddatetimeformatter

import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.localizeddatetimeformatter.LocalizedDateTimeFormatter
import com.soldevik.localizeddatetimeformatter.LocalizedDateTimeFormatterImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Contains Dependency Injection configuration for LocalizedDateTimeFormatter.
 */
@Module
object LocalizedDateTimeFormatterModule {

    @Provides
    @Singleton
    fun provideLocalizedDateTimeFormatter(
        dateFormatter: DateFormatter,
        timeFormatter: TimeFormatter
    ): LocalizedDateTimeFormatter {
        // The formatter gets both formatters through its constructor, so both must already have
        // bindings somewhere in the component.
        return LocalizedDateTimeFormatterImpl(dateFormatter, timeFormatter)
    }
}
