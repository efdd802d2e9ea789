/*
 * Dagger binding that exposes DeepLinkPathProvider as an implementation built from build
 * configuration.
 */
package com.soldevik.guestapp.di.deeplinks

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.deeplinks.DeepLinkPathProvider
import com.soldevik.deeplinks.DeepLinkPathProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DeepLinksModule {
    /**
     * DeepLinkPathProviderImpl depends only on BuildConfigProvider, and one instance is shared per
     * component.
     */
    @Provides
    @Singleton
    fun provideDeepLinkPathProvider(
        buildConfigProvider: BuildConfigProvider
    ): DeepLinkPathProvider =
        DeepLinkPathProviderImpl(
            buildConfigProvider
        )
}
