/*
 * Supplies the static map URL builder with the Google API key from the app's string resources and
 * with the build config provider; the key is read once, when the singleton is first created.
 */
package com.soldevik.guestapp.di.mapsapi

import android.app.Application
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.guestapp.R
import com.soldevik.mapsapi.StaticMapUrlBuilder
import com.soldevik.mapsapi.StaticMapUrlBuilderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MapsApiModule {
    @Provides
    @Singleton
    fun provideStaticMapUrlBuilder(
        application: Application,
        buildConfigProvider: BuildConfigProvider
    ): StaticMapUrlBuilder = StaticMapUrlBuilderImpl(
        mapsApiKey = application.getString(R.string.google_api_key),
        buildConfigProvider = buildConfigProvider
    )
}
