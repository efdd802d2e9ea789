/*
 * Builds the Plaid provider chain from the network up. PlaidService comes from the authenticated
 * Retrofit and feeds PlaidRemoteRepoImpl, which feeds GetPlaidLinkTokenUseCaseImpl.
 * PlaidProviderViewModel adds the gateway and the account-creation use case, and the result is
 * wrapped in PlaidProviderViewModelFactory. No provider here is scoped, so each request builds a
 * fresh chain.
 */
package com.soldevik.guestapp.di.paymentproviders

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.Logger
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountUseCase
import com.soldevik.payments.providers.plaid.arch.GetPlaidLinkTokenUseCase
import com.soldevik.payments.providers.plaid.arch.GetPlaidLinkTokenUseCaseImpl
import com.soldevik.payments.providers.plaid.arch.remote.PlaidRemoteRepo
import com.soldevik.payments.providers.plaid.arch.remote.PlaidRemoteRepoImpl
import com.soldevik.payments.providers.plaid.arch.remote.PlaidService
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidGateway
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderViewModel
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderViewModelFactory
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.viewmodel.InternalViewModelCommunicator

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object PlaidModule {

    @Provides
    fun providePlaidRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit,
        buildConfigProvider: BuildConfigProvider
    ): PlaidRemoteRepo {
        // Because this provider is unscoped, a new Retrofit service proxy is created every time it
        // runs.
        val plaidService = retrofit.create(PlaidService::class.java)

        // BuildConfigProvider is passed through to the repo alongside the service.
        return PlaidRemoteRepoImpl(plaidService, buildConfigProvider)
    }

    @Provides
    fun provideGetPlaidLinkTokenUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        plaidRemoteRepo: PlaidRemoteRepo
    ): GetPlaidLinkTokenUseCase {
        return GetPlaidLinkTokenUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            plaidRemoteRepo
        )
    }

    /**
     * CreatePlaidAccountUseCase and PlaidGateway are not provided here. When the gateway comes
     * from PlaidGatewayModule, a Fragment binding must also be present.
     */
    @Provides
    fun providePlaidProviderViewModel(
        logger: Logger,
        internalViewModelCommunicator: InternalViewModelCommunicator,
        getPlaidLinkTokenUseCase: GetPlaidLinkTokenUseCase,
        createPlaidAccountUseCase: CreatePlaidAccountUseCase,
        plaidGateway: PlaidGateway
    ): PlaidProviderViewModel {
        // The view model is constructed directly by Dagger here rather than inside the factory.
        return PlaidProviderViewModel(
            logger,
            internalViewModelCommunicator,
            getPlaidLinkTokenUseCase,
            createPlaidAccountUseCase,
            plaidGateway
        )
    }

    /**
     * The factory receives one view model that is already built, so it hands out that instance
     * instead of creating new ones.
     */
    @Provides
    fun providePlaidProviderViewModelFactory(
        plaidProviderViewModel: PlaidProviderViewModel
    ): PlaidProviderViewModelFactory {
        return PlaidProviderViewModelFactory(plaidProviderViewModel)
    }
}
