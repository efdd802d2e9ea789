/*
 * Binds BaseUrlProvider to a BuildTypeBaseUrlProvider that reads its URLs from
 * BuildConfigProvider.
 */
package com.soldevik.guestapp.di.network

import com.soldevik.buildconfigprovider.BuildConfigProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object BaseUrlProviderModule {
    /**
     * Singleton scope keeps one instance per component.
     */
    @Provides @Singleton
    fun providesBaseUrlProvider(buildConfigProvider: BuildConfigProvider): BaseUrlProvider {
        return BuildTypeBaseUrlProvider(buildConfigProvider)
    }
}
