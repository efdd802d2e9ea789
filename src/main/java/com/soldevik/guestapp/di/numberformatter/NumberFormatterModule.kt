/*
 * Binds NumberFormatter to NumberFormatterImpl, built from the injected LocaleProvider, as a
 * single shared instance.
 */
package com.soldevik.guestapp.di.numberformatter

import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.numberformatter.NumberFormatter
import com.soldevik.numberformatter.NumberFormatterImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Because this is a class and not an object, Dagger needs a module instance, which it can create
 * itself through the no-argument constructor.
 */
@Module
class NumberFormatterModule {

    @Singleton
    @Provides
    fun providesNumberFormatter(
        localeProvider: LocaleProvider
    ): NumberFormatter {
        return NumberFormatterImpl(localeProvider)
    }
}
