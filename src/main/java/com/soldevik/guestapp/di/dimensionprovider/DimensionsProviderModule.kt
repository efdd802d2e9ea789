/*
 * Dagger module that supplies one DimensionsProvider, built as DimensionsProviderImpl over the
 * Application context.
 */
package com.soldevik.guestapp.di.dimensionprovider

import android.app.Application

import com.soldevik.dimensionsprovider.DimensionsProvider
import com.soldevik.dimensionsprovider.DimensionsProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DimensionsProviderModule {

    @Provides
    @Singleton
    fun providesDimensionsProvider(applicationContext: Application): DimensionsProvider {
        // The Application is the only context this singleton receives, and it lives as long as the
        // singleton does.
        return DimensionsProviderImpl(applicationContext)
    }
}
