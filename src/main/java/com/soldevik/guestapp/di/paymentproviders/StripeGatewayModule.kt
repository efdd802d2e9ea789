/*
 * Tells Dagger how to build a StripeGateway by passing four graph-supplied dependencies to
 * StripeGatewayImpl and exposing only the interface.
 */
package com.soldevik.guestapp.di.paymentproviders

import android.app.Application

import androidx.fragment.app.Fragment

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.logger.Logger
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripeGateway
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripeGatewayImpl

import dagger.Module
import dagger.Provides

@Module
object StripeGatewayModule {

    /**
     * Unscoped, so every injection gets a new gateway, and the component using this module must
     * bind a Fragment.
     */
    @Provides
    fun provideStripeGateway(
        application: Application,
        fragment: Fragment,
        buildConfigProvider: BuildConfigProvider,
        logger: Logger
    ): StripeGateway {
        return StripeGatewayImpl(
            application = application,
            fragment = fragment,
            buildConfigProvider = buildConfigProvider,
            logger = logger
        )
    }
}
