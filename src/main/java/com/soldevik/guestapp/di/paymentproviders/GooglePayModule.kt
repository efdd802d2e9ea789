/*
 * Provides the Google Pay state provider as a singleton. It passes the application, the remote
 * configuration and the build configuration straight into GooglePayStateProviderImpl, in that
 * order.
 */
package com.soldevik.guestapp.di.paymentproviders

import android.app.Application

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.payments.providers.googlepay.GooglePayStateProvider
import com.soldevik.payments.providers.googlepay.GooglePayStateProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object GooglePayModule {

    @Singleton
    @Provides
    fun provideGooglePayStateProvider(
        application: Application,
        remoteConfiguration: RemoteConfiguration,
        buildConfigProvider: BuildConfigProvider
    ): GooglePayStateProvider {
        return GooglePayStateProviderImpl(application, remoteConfiguration, buildConfigProvider)
    }
}
