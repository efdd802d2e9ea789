/*
 * Provides the support integration's singletons: a SupportProvider implementation built from the
 * Application and the build configuration, plus the request and upload gateways, which need no
 * dependencies and are created directly.
 */
package com.soldevik.guestapp.di.zendesk

import android.app.Application

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.guestapp.features.zendesk.RequestProviderGatewayImpl
import com.soldevik.guestapp.features.zendesk.UploadProviderGatewayImpl
import com.soldevik.guestapp.features.zendesk.ZendeskSupportProviderImp
import com.soldevik.support.arch.SupportProvider
import com.soldevik.zendesk.arch.RequestProviderGateway
import com.soldevik.zendesk.arch.UploadProviderGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Making sure the following components are available
 * whenever [ZendeskModule] is requested.
 */
@Module
object ZendeskModule {

    @Provides @Singleton
    fun provideSupportProvider(
        application: Application,
        buildConfigProvider: BuildConfigProvider
    ): SupportProvider {
        // Both arguments come from elsewhere in the graph, and Dagger resolves them before this
        // provider runs, once per component lifetime given the singleton scope.
        return ZendeskSupportProviderImp(application, buildConfigProvider)
    }

    @Provides @Singleton
    fun provideRequestProviderGateway(): RequestProviderGateway {
        return RequestProviderGatewayImpl()
    }

    @Provides @Singleton
    fun provideUploadProviderGateway(): UploadProviderGateway {
        return UploadProviderGatewayImpl()
    }
}
