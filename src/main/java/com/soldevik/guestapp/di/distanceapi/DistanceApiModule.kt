/*
 * Dagger module that wires remote access for distance lookups. provideDistanceApiRetrofit builds a
 * Retrofit instance tagged with the DistanceApiRetrofit qualifier. That instance targets the
 * googleApisUrl base, uses the non-authenticated OkHttp client and parses responses with Moshi.
 * provideDistanceRemoteRepo asks for that same qualified Retrofit and creates DistanceApiService
 * from it. It then wraps the service in DistanceRemoteRepoImpl along with a key, a certificate
 * hash and the package name.
 */
package com.soldevik.guestapp.di.distanceapi

import android.app.Application

import com.soldevik.distance.arch.remote.DistanceApiService
import com.soldevik.distance.arch.remote.DistanceRemoteRepo
import com.soldevik.distance.arch.remote.DistanceRemoteRepoImpl
import com.soldevik.guestapp.R
import com.soldevik.guestapp.di.network.BaseUrlProvider
import com.soldevik.guestapp.di.network.DistanceApiRetrofit
import com.soldevik.guestapp.di.network.NonAuthenticatedOkHttp
import com.soldevik.view.extensions.calculateSha1Cert

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Provides the Distance API related dependencies.
 */
@Module
class DistanceApiModule {

    /**
     * The qualifier keeps this Retrofit apart from other Retrofit bindings, so any consumer must
     * request it with the same annotation.
     */
    @DistanceApiRetrofit
    @Provides
    @Singleton
    fun provideDistanceApiRetrofit(
        baseUrlProvider: BaseUrlProvider,
        moshiConverterFactory: MoshiConverterFactory,
        @NonAuthenticatedOkHttp okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrlProvider.googleApisUrl)
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    @Provides
    @Singleton
    fun provideDistanceRemoteRepo(
        @DistanceApiRetrofit retrofit: Retrofit,
        application: Application
    ): DistanceRemoteRepo {
        val distanceApiService = retrofit.create(DistanceApiService::class.java)
        // The key is read from string resources through the application.
        val apiKey = application.getString(R.string.google_api_key)
        // The result of the calculateSha1Cert extension on the Application is passed along with
        // the key.
        val sha1cert = application.calculateSha1Cert()
        // The package name is a fixed literal here and is not read from the application.
        return DistanceRemoteRepoImpl(
            distanceApiService,
            apiKey,
            sha1cert,
            "com.soldevik.guestapp"
        )
    }
}
