/*
 * Dagger module that provides the build-config reader and writer as app-wide singletons and builds
 * the BuildConfigProvider from the reader. Each @Singleton method runs at most once per component,
 * and later requests reuse its result. The provider method also takes EncryptedCache, so that
 * binding must exist in the same graph.
 */
package com.soldevik.guestapp.di.buildconfigprovider

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigProviderImpl
import com.soldevik.buildconfigprovider.BuildConfigReader
import com.soldevik.buildconfigprovider.BuildConfigWriter
import com.soldevik.guestapp.core.platform.cache.EncryptedCache

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object BuildConfigProviderModule {

    @Singleton
    @Provides
    fun provideBuildConfigReader(): BuildConfigReader {
        return BuildConfigReader()
    }

    @Singleton
    @Provides
    fun provideBuildConfigWriter(): BuildConfigWriter {
        return BuildConfigWriter()
    }

    @Singleton
    @Provides
    fun provideBuildConfigProvider(
        cache: EncryptedCache,
        buildConfigReader: BuildConfigReader,
        buildConfigWriter: BuildConfigWriter
    ): BuildConfigProvider {
        return BuildConfigProviderImpl(buildConfigReader)
    }
}
