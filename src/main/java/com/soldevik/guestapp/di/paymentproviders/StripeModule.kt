/*
 * Wires the Stripe payment flow into Dagger as a chain: the authenticated Retrofit yields the
 * remote repo, the repo feeds the publishable-key use case, and that use case joins the
 * StripeGateway binding and the other dependencies in StripeProviderViewModel, which is then
 * wrapped by its factory. No method is scoped, so each request builds new instances of everything
 * provided here.
 */
package com.soldevik.guestapp.di.paymentproviders

import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.stripe.arch.GetStripePublishableKeyUseCase
import com.soldevik.payments.providers.stripe.arch.GetStripePublishableKeyUseCaseImpl
import com.soldevik.payments.providers.stripe.arch.remote.StripeRemoteRepo
import com.soldevik.payments.providers.stripe.arch.remote.StripeRemoteRepoImpl
import com.soldevik.payments.providers.stripe.arch.remote.StripeService
import com.soldevik.payments.providers.stripe.arch.viewmodel.StripeProviderViewModel
import com.soldevik.payments.providers.stripe.arch.viewmodel.StripeProviderViewModelFactory
import com.soldevik.payments.providers.stripe.arch.viewmodel.gateway.StripeGateway
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.viewmodel.InternalViewModelCommunicator

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object StripeModule {

    @Provides
    fun provideStripeRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): StripeRemoteRepo {
        // Retrofit generates the StripeService implementation from the interface's annotations,
        // and the @AuthenticatedRetrofit qualifier makes these calls use that Retrofit's client
        // setup instead of an unqualified one.
        val service = retrofit.create(StripeService::class.java)
        return StripeRemoteRepoImpl(service)
    }

    @Provides
    fun provideGetStripePublishableKeyUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        stripeRemoteRepo: StripeRemoteRepo
    ): GetStripePublishableKeyUseCase {
        // The arguments are positional, so their order must match the
        // GetStripePublishableKeyUseCaseImpl constructor, and reordering those parameters would
        // break compilation or, for same-typed ones, silently swap them.
        return GetStripePublishableKeyUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            stripeRemoteRepo
        )
    }

    @Provides
    fun provideStripeProviderViewModel(
        stripeGateway: StripeGateway,
        navigationCache: NavigationCache,
        internalViewModelCommunicator: InternalViewModelCommunicator,
        getStripePublishableKeyUseCase: GetStripePublishableKeyUseCase,
        getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase
    ): StripeProviderViewModel {
        return StripeProviderViewModel(
            stripeGateway = stripeGateway,
            navigationCache = navigationCache,
            internalViewModelCommunicator = internalViewModelCommunicator,
            getStripePublishableKeyUseCase = getStripePublishableKeyUseCase,
            getPaymentProviderConfigurationUseCase = getPaymentProviderConfigurationUseCase
        )
    }

    /**
     * The factory receives a view model that is already built rather than building one itself, and
     * because nothing is scoped, each injected factory gets its own separate
     * StripeProviderViewModel instance.
     */
    @Provides
    fun provideStripeProviderViewModelFactory(
        stripeProviderViewModel: StripeProviderViewModel
    ): StripeProviderViewModelFactory {
        return StripeProviderViewModelFactory(stripeProviderViewModel)
    }
}
