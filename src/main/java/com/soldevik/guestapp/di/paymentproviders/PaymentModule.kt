/*
 * Supplies the shared payment pieces: a navigator, a session mapper, the summary and method item
 * mappers, the payment-provider configuration use case, a charges repo and an analytics wrapper.
 * Every binding is a singleton. ChargesService is built by this module's own provider from the
 * authenticated Retrofit and then fed into ChargesRemoteRepoImpl. The other providers take their
 * inputs from bindings defined elsewhere.
 */
package com.soldevik.guestapp.di.paymentproviders

import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.Logger
import com.soldevik.numberformatter.NumberFormatter
import com.soldevik.payments.analytics.PaymentsAnalyticsTracker
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepoImpl
import com.soldevik.payments.charges.arch.remote.ChargesService
import com.soldevik.payments.methods.ui.items.PaymentMethodsItemMapper
import com.soldevik.payments.navigation.PaymentsNavigator
import com.soldevik.payments.navigation.PaymentsNavigatorImpl
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCaseImpl
import com.soldevik.payments.session.models.PaymentSessionMapper
import com.soldevik.payments.session.models.PaymentSessionMapperImpl
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.reservation.arch.GetReservationUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
object PaymentModule {

    /**
     * Takes no dependencies, so one navigator is created on first injection and shared from then
     * on.
     */
    @Provides
    @Singleton
    fun providePaymentsNavigator(): PaymentsNavigator {
        return PaymentsNavigatorImpl()
    }

    @Singleton
    @Provides
    fun providePaymentSessionMapper(): PaymentSessionMapper {
        return PaymentSessionMapperImpl()
    }

    /**
     * The summary mapper gets its date formatting and price mapping through constructor arguments,
     * not by looking them up itself.
     */
    @Provides
    @Singleton
    fun providePaymentSummaryItemMapper(
        dateFormatter: DateFormatter,
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper
    ): PaymentSummaryItemMapper {
        return PaymentSummaryItemMapper(
            dateFormatter,
            detailedFormattedPriceMapper
        )
    }

    @Singleton
    @Provides
    fun provideGetPaymentProviderConfigurationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        remoteConfiguration: RemoteConfiguration
    ): GetPaymentProviderConfigurationUseCase {
        // Arguments are passed by position, so their order must match the
        // GetPaymentProviderConfigurationUseCaseImpl constructor.
        return GetPaymentProviderConfigurationUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            remoteConfiguration
        )
    }

    @Provides
    @Singleton
    fun providePaymentMethodsItemMapper(
        currentLocalDateProvider: CurrentLocalDateProvider,
        numberFormatter: NumberFormatter,
        logger: Logger
    ): PaymentMethodsItemMapper {
        return PaymentMethodsItemMapper(currentLocalDateProvider, numberFormatter, logger)
    }

    /**
     * Depends on the ChargesService binding further down. Dagger builds dependencies first
     * regardless of where they sit in the file.
     */
    @Provides
    @Singleton
    fun provideChargesRemoteRepo(
        chargesService: ChargesService
    ): ChargesRemoteRepo {
        return ChargesRemoteRepoImpl(chargesService)
    }

    /**
     * Wraps the app-level AnalyticsTracker in a payments-specific type, so payment code depends on
     * PaymentsAnalyticsTracker only.
     */
    @Provides
    @Singleton
    fun providePaymentsAnalyticsTracker(analyticsTracker: AnalyticsTracker): PaymentsAnalyticsTracker {
        return PaymentsAnalyticsTracker(analyticsTracker)
    }

    /**
     * The service is its own singleton binding, so the same instance goes to ChargesRemoteRepoImpl
     * and to anything else that asks for ChargesService.
     */
    @Singleton
    @Provides
    fun provideChargesService(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): ChargesService {
        return retrofit.create(ChargesService::class.java)
    }
}
