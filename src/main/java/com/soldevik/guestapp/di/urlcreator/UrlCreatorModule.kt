/*
 * Builds a small chain of URL helpers. The base UrlCreator is an OkHttpUrlCreator.
 * LocaleBasedUrlCreatorImpl combines it with the LocaleProvider. CityBasedUrlCreatorImpl and
 * WebsiteUrlProviderImpl are both built on that locale-based creator plus BuildConfigProvider. All
 * bindings are Singleton-scoped, so the city and website helpers share one locale-based instance.
 */
package com.soldevik.guestapp.di.urlcreator

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.urlcreator.CityBasedUrlCreator
import com.soldevik.urlcreator.CityBasedUrlCreatorImpl
import com.soldevik.urlcreator.LocaleBasedUrlCreator
import com.soldevik.urlcreator.LocaleBasedUrlCreatorImpl
import com.soldevik.urlcreator.OkHttpUrlCreator
import com.soldevik.urlcreator.UrlCreator
import com.soldevik.urlcreator.WebsiteUrlProvider
import com.soldevik.urlcreator.WebsiteUrlProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object UrlCreatorModule {

    @Provides
    @Singleton
    fun provideUrlCreator(): UrlCreator {
        return OkHttpUrlCreator()
    }

    @Provides
    @Singleton
    fun provideCityBasedUrlCreator(
        buildConfigProvider: BuildConfigProvider,
        localeBasedUrlCreator: LocaleBasedUrlCreator,
    ): CityBasedUrlCreator {
        return CityBasedUrlCreatorImpl(
            buildConfigProvider,
            localeBasedUrlCreator,
        )
    }

    @Provides
    @Singleton
    fun provideWebsiteUrlProvider(
        buildConfigProvider: BuildConfigProvider,
        localeBasedUrlCreator: LocaleBasedUrlCreator,
    ): WebsiteUrlProvider {
        return WebsiteUrlProviderImpl(
            buildConfigProvider,
            localeBasedUrlCreator,
        )
    }

    @Provides
    @Singleton
    fun provideLocaleBasedUrlCreator(
        localeProvider: LocaleProvider,
        urlCreator: UrlCreator,
    ): LocaleBasedUrlCreator {
        // This binding is declared after its consumers. Dagger resolves by type, so placement here
        // is irrelevant, but a dependency back onto the city or website types would be a cycle and
        // fail compilation.
        return LocaleBasedUrlCreatorImpl(
            localeProvider,
            urlCreator,
        )
    }
}
