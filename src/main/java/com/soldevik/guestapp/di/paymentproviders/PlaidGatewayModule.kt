/*
 * Builds a PlaidGateway from the application and a Fragment. The provider is unscoped, so each
 * injection creates a new gateway, and the Fragment has to be bound in whatever component includes
 * this module.
 */
package com.soldevik.guestapp.di.paymentproviders

import android.app.Application

import androidx.fragment.app.Fragment

import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidGateway
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidGatewayImpl

import dagger.Module
import dagger.Provides

@Module
object PlaidGatewayModule {

    @Provides
    fun providePlaidGateway(
        application: Application,
        fragment: Fragment
    ): PlaidGateway = PlaidGatewayImpl(application, fragment)
}
