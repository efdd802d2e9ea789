/*
 * Dagger module that supplies one DayFormatter, a DayFormatterImpl built on the injected
 * LocaleProvider.
 */
package com.soldevik.guestapp.di.formatter

import com.soldevik.formatter.day.DayFormatter
import com.soldevik.formatter.day.DayFormatterImpl
import com.soldevik.localeprovider.LocaleProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module for day formatter.
 */
@Module
object DayFormatterModule {

    @Provides
    @Singleton
    fun provideDayFormatter(localeProvider: LocaleProvider): DayFormatter {
        // The locale source is injected rather than fixed, so the formatter follows whichever
        // LocaleProvider is bound.
        return DayFormatterImpl(localeProvider)
    }
}
