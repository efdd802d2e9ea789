/*
 * Binds PriceFormatter to a PriceFormatterImpl built from the injected LocaleProvider, scoped
 * @Singleton so one formatter serves the whole component.
 */
package com.soldevik.guestapp.di.priceformatter

import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.priceformatter.PriceFormatter
import com.soldevik.priceformatter.PriceFormatterImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object PriceFormatterModule {

    @Provides
    @Singleton
    fun providePriceFormatter(
        localeProvider: LocaleProvider
    ): PriceFormatter =
        PriceFormatterImpl(localeProvider = localeProvider)
}
