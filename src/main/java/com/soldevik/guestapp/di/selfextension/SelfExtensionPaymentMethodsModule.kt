/*
 * Wires the self-extension payment flow into Dagger by turning each requested interface into a
 * concrete implementation, with Dagger filling constructor arguments from other providers here or
 * elsewhere in the graph. Two remote repositories form the base: one for payment methods and one
 * for self-extension bookings, both built from the authenticated Retrofit instance. The use cases
 * above them share those repositories together with the coroutine dispatchers and the reservation
 * lookup. Every binding is singleton-scoped, so each object is created on first request and then
 * reused by every consumer in the same component.
 */
package com.soldevik.guestapp.di.selfextension

import android.app.Application

import com.soldevik.filepicker.arch.GetRecentFilesUseCase
import com.soldevik.filepicker.arch.GetRecentFilesUseCaseImpl
import com.soldevik.filepicker.arch.local.RecentFilesLocalRepo
import com.soldevik.filepicker.arch.local.RecentFilesLocalRepoImpl
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.selfextension.booking.arch.CancelSelfExtensionUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.CancelSelfExtensionUseCaseImpl
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationHttpErrorMapper
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationHttpErrorMapperImpl
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationUseCaseImpl
import com.soldevik.guestapp.features.selfextension.booking.arch.UpdateReservationEndUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.UpdateReservationEndUseCaseImpl
import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionRemoteRepo
import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionRemoteRepoImpl
import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionService
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PercentageFormatter
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.CreateSelfExtensionUseCase
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.CreateSelfExtensionUseCaseImpl
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.SelfExtensionHttpErrorMapper
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.SelfExtensionHttpErrorMapperImpl
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionMapper
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionPaymentMethodItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.payments.methods.arch.DeletePaymentMethodUseCase
import com.soldevik.payments.methods.arch.DeletePaymentMethodUseCaseImpl
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCaseImpl
import com.soldevik.payments.methods.arch.remote.PaymentMethodsRemoteRepo
import com.soldevik.payments.methods.arch.remote.PaymentMethodsRemoteRepoImpl
import com.soldevik.payments.methods.arch.remote.PaymentMethodsService
import com.soldevik.payments.methods.models.PaymentMethodMapper
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountHttpErrorMapper
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountHttpErrorMapperImpl
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountUseCase
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountUseCaseImpl
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.urlcreator.CityBasedUrlCreator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Dagger accepts a Kotlin object as a module, so the providers are called without creating a
 * module instance. The suppression only silences the warning about how many functions one class
 * holds.
 */
@Suppress("TooManyFunctions")
@Module
object SelfExtensionPaymentMethodsModule {

    /**
     * The mapper takes no dependencies; as a scoped binding, the one instance is what the
     * extend-expiration use case receives.
     */
    @Singleton
    @Provides
    fun providesExtendSelfExtensionExpirationErrorMapper(): ExtendSelfExtensionExpirationHttpErrorMapper {
        return ExtendSelfExtensionExpirationHttpErrorMapperImpl()
    }

    /**
     * The qualifier selects the Retrofit binding marked as authenticated rather than an
     * unqualified one, so this service's calls go through that instance's configuration.
     */
    @Singleton
    @Provides
    fun providesPaymentMethodsRemoteRepo(@AuthenticatedRetrofit retrofit: Retrofit): PaymentMethodsRemoteRepo {
        // Retrofit builds a proxy implementing the service interface. Because the repository is a
        // singleton, the get, delete and Plaid use cases below all receive this same instance.
        val service = retrofit.create(PaymentMethodsService::class.java)
        return PaymentMethodsRemoteRepoImpl(service)
    }

    @Singleton
    @Provides
    fun provideGetPaymentMethodsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        paymentMethodsRemoteRepo: PaymentMethodsRemoteRepo,
        getReservationUseCase: GetReservationUseCase,
        getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
        currentLocalDateProvider: CurrentLocalDateProvider,
        paymentMethodMapper: PaymentMethodMapper
    ): GetPaymentMethodsUseCase {
        // Arguments are positional, so their order must follow the implementation's constructor.
        // Here it happens to match this function's parameter order.
        return GetPaymentMethodsUseCaseImpl(
            appCoroutineDispatchers,
            paymentMethodsRemoteRepo,
            getReservationUseCase,
            getPaymentProviderConfigurationUseCase,
            currentLocalDateProvider,
            paymentMethodMapper
        )
    }

    @Singleton
    @Provides
    fun provideDeletePaymentMethodUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        paymentMethodsRemoteRepo: PaymentMethodsRemoteRepo,
        getReservationUseCase: GetReservationUseCase,
    ): DeletePaymentMethodUseCase {
        // The order differs from the parameter list: the reservation use case goes second and the
        // repository third. The two types differ, so a swap would fail to compile rather than
        // silently mix them up.
        return DeletePaymentMethodUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            paymentMethodsRemoteRepo
        )
    }

    @Singleton
    @Provides
    fun providePaymentMethodItemMapper(
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
        percentageFormatter: PercentageFormatter,
        cityBasedUrlCreator: CityBasedUrlCreator
    ): SelfExtensionPaymentMethodItemMapper {
        // The mapper is a concrete class built directly, not an interface bound to an
        // implementation. Its PercentageFormatter comes from the price-breakdown package and is
        // not provided in this module, so it is resolved from elsewhere in the graph.
        return SelfExtensionPaymentMethodItemMapper(
            detailedFormattedPriceMapper,
            percentageFormatter,
            cityBasedUrlCreator
        )
    }

    @Singleton
    @Provides
    fun providesCreatePlaidAccountUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
        createPlaidAccountHttpErrorMapper: CreatePlaidAccountHttpErrorMapper,
        paymentMethodsRemoteRepo: PaymentMethodsRemoteRepo
    ): CreatePlaidAccountUseCase {
        // Plaid account creation reuses the payment-methods repository shared with the get and
        // delete use cases. It gets its own HTTP error mapper from the provider further down.
        return CreatePlaidAccountUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            getPaymentProviderConfigurationUseCase,
            createPlaidAccountHttpErrorMapper,
            paymentMethodsRemoteRepo
        )
    }

    @Singleton
    @Provides
    fun providesCreateSelfExtensionUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        selfExtensionRemoteRepo: SelfExtensionRemoteRepo,
        selfExtensionHttpErrorMapper: SelfExtensionHttpErrorMapper,
        selfExtensionMapper: SelfExtensionMapper
    ): CreateSelfExtensionUseCase {
        // Combines the reservation lookup, the self-extension repository and the HTTP error mapper
        // from this module. SelfExtensionMapper has no provider here, so Dagger resolves it from
        // elsewhere in the graph.
        return CreateSelfExtensionUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            selfExtensionRemoteRepo,
            selfExtensionHttpErrorMapper,
            selfExtensionMapper
        )
    }

    @Singleton
    @Provides
    fun providesSelfExtensionRepo(@AuthenticatedRetrofit retrofit: Retrofit): SelfExtensionRemoteRepo {
        // Same pattern as the payment-methods repository. The single instance is shared by the
        // create, cancel and extend-expiration use cases.
        val service = retrofit.create(SelfExtensionService::class.java)
        return SelfExtensionRemoteRepoImpl(service)
    }

    @Singleton
    @Provides
    fun providesCancelSelfExtensionUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        selfExtensionRemoteRepo: SelfExtensionRemoteRepo,
    ): CancelSelfExtensionUseCase {
        // Unlike create and extend, cancel is wired without an HTTP error mapper.
        return CancelSelfExtensionUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            selfExtensionRemoteRepo
        )
    }

    @Singleton
    @Provides
    fun providesExtendSelfExtensionExpirationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        selfExtensionRemoteRepo: SelfExtensionRemoteRepo,
        extendSelfExtensionExpirationHttpErrorMapper: ExtendSelfExtensionExpirationHttpErrorMapper
    ): ExtendSelfExtensionExpirationUseCase {
        // Receives the error mapper bound at the top of this module.
        return ExtendSelfExtensionExpirationUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            selfExtensionRemoteRepo,
            extendSelfExtensionExpirationHttpErrorMapper
        )
    }

    @Singleton
    @Provides
    fun providesCreatePlaidAccountHttpErrorMapper(): CreatePlaidAccountHttpErrorMapper {
        // Has no dependencies; only the Plaid account use case consumes this binding here.
        return CreatePlaidAccountHttpErrorMapperImpl()
    }

    @Singleton
    @Provides
    fun providesSelfExtensionHttpErrorMapper(): SelfExtensionHttpErrorMapper {
        // Has no dependencies; only the create-self-extension use case consumes this binding here.
        return SelfExtensionHttpErrorMapperImpl()
    }

    @Singleton
    @Provides
    fun providesUpdateReservationEndUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        reservationsLocalRepo: ReservationsLocalRepo
    ): UpdateReservationEndUseCase {
        // This is the only use case here built on ReservationsLocalRepo instead of a remote
        // repository.
        return UpdateReservationEndUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            reservationsLocalRepo
        )
    }

    @Singleton
    @Provides
    fun providesRecentFilesLocalRepo(application: Application): RecentFilesLocalRepo {
        // Giving the singleton the Application rather than an Activity means it holds a context
        // that is not tied to any one screen's lifecycle.
        return RecentFilesLocalRepoImpl(application)
    }

    @Singleton
    @Provides
    fun providesGetRecentImageUrisUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        recentFilesLocalRepo: RecentFilesLocalRepo
    ): GetRecentFilesUseCase {
        // Dagger keys the binding on the return type GetRecentFilesUseCase, so the function's
        // image-specific name has no effect on which consumers receive it.
        return GetRecentFilesUseCaseImpl(
            appCoroutineDispatchers,
            recentFilesLocalRepo
        )
    }
}
