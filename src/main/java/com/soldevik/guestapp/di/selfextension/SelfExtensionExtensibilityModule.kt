/*
 * Wires the extensibility use cases into the Dagger graph as a chain. A Retrofit-backed remote
 * repo feeds the fetch use case, the get use case wraps the fetch use case, and the flow-state use
 * case builds on the get use case together with payment-provider and reservation lookups. Every
 * binding here is a singleton, so the whole chain shares one repo, one mapper and one instance of
 * each use case. Dagger resolves construction order from parameter types, so the order of
 * declarations in this object does not matter.
 */
package com.soldevik.guestapp.di.selfextension

import com.soldevik.extensibility.arch.FetchExtensibilityUseCase
import com.soldevik.extensibility.arch.FetchExtensibilityUseCaseImpl
import com.soldevik.extensibility.arch.GetExtensibilityUseCase
import com.soldevik.extensibility.arch.GetExtensibilityUseCaseImpl
import com.soldevik.extensibility.arch.GetExtensionFlowStateUseCase
import com.soldevik.extensibility.arch.GetExtensionFlowStateUseCaseImpl
import com.soldevik.extensibility.arch.remote.ExtensibilityAPIService
import com.soldevik.extensibility.arch.remote.ExtensibilityRemoteRepo
import com.soldevik.extensibility.arch.remote.ExtensibilityRemoteRepoImpl
import com.soldevik.extensibility.models.ExtensibilityMapper
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal object SelfExtensionExtensibilityModule {

    /**
     * Takes the Retrofit instance qualified with AuthenticatedRetrofit; dropping the qualifier
     * would make Dagger look for an unqualified Retrofit binding instead.
     */
    @Provides
    @Singleton
    fun providesExtensibilityRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit,
    ): ExtensibilityRemoteRepo {

        // Retrofit generates the service interface implementation at runtime, and the singleton
        // scope means this happens once per component.
        val service = retrofit.create(ExtensibilityAPIService::class.java)

        return ExtensibilityRemoteRepoImpl(service)
    }

    /**
     * The mapper argument comes from provideExtensibilityMapper below, so the fetch use case uses
     * that single shared mapper.
     */
    @Provides
    @Singleton
    fun provideFetchExtensibilityUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        extensibilityRemoteRepo: ExtensibilityRemoteRepo,
        extensibilityMapper: ExtensibilityMapper,
    ): FetchExtensibilityUseCase =
        FetchExtensibilityUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            extensibilityRemoteRepo = extensibilityRemoteRepo,
            extensibilityMapper = extensibilityMapper,
        )

    /**
     * The fetch use case is passed in as fetchExtensibilityUseCase. It sits alongside a clock and a Cache,
     * which this use case also needs.
     */
    @Provides
    @Singleton
    fun provideGetExtensibilityUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        currentMillisProvider: CurrentMillisProvider,
        getReservationUseCase: GetReservationUseCase,
        fetchExtensibilityUseCase: FetchExtensibilityUseCase,
        cache: Cache,
    ): GetExtensibilityUseCase =
        GetExtensibilityUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            currentMillisProvider = currentMillisProvider,
            getReservationUseCase = getReservationUseCase,
            fetchExtensibilityUseCase = fetchExtensibilityUseCase,
            cache = cache,
        )

    /**
     * Depends on the GetExtensibilityUseCase bound above, so the first request for this use case
     * also builds the get and fetch use cases and the remote repo; GetReservationUseCase is
     * injected into both this and the get use case.
     */
    @Provides
    @Singleton
    fun provideGetExtensionFlowStateUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getExtensibilityUseCase: GetExtensibilityUseCase,
        getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
        getReservationUseCase: GetReservationUseCase,
    ): GetExtensionFlowStateUseCase =
        GetExtensionFlowStateUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getExtensibilityUseCase = getExtensibilityUseCase,
            getPaymentProviderConfigurationUseCase = getPaymentProviderConfigurationUseCase,
            getReservationUseCase = getReservationUseCase,
        )

    /**
     * Has no dependencies; singleton scope keeps one mapper, which the fetch use case receives.
     */
    @Provides
    @Singleton
    fun provideExtensibilityMapper(): ExtensibilityMapper = ExtensibilityMapper()

}
