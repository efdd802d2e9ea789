/*
 * Acts as the root module for the self-extension feature. Its includes list pulls the
 * extensibility, price breakdown, payment methods and fee/tax/insurance modules into any component
 * that installs it. It binds the navigator, the price and percentage formatters, two analytics
 * trackers and the payment strategy, each as a singleton. Both formatters share DecimalProvider,
 * and both trackers share AnalyticsTracker.
 */
package com.soldevik.guestapp.di.selfextension

import com.soldevik.decimalprovider.DecimalProvider
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator
import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigatorImpl
import com.soldevik.guestapp.features.selfextension.booking.arch.CancelSelfExtensionUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.UpdateReservationEndUseCase
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PercentageFormatter
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PercentageFormatterImpl
import com.soldevik.guestapp.features.selfextension.payment.SelfExtensionPaymentDetails
import com.soldevik.guestapp.features.selfextension.payment.SelfExtensionPaymentStrategy
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.CreateSelfExtensionUseCase
import com.soldevik.payments.session.ServicePaymentStrategy
import com.soldevik.payments.session.models.PaymentSessionMapper
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.priceformatter.DetailedFormattedPriceMapperImpl
import com.soldevik.priceformatter.PriceFormatter
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferAnalyticsTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger applies includes transitively, so a component only needs to list this module to gain
 * every included module's bindings.
 */
@Module(includes = [
    SelfExtensionExtensibilityModule::class,
    SelfExtensionPriceBreakdownModule::class,
    SelfExtensionPaymentMethodsModule::class,
    SelfExtensionFeeTaxesInsuranceModule::class,
])
internal object SelfExtensionModule {

    /**
     * SelfExtensionNavigatorImpl is returned without a constructor call, so it is an object, and
     * every injection gets that same instance.
     */
    @Provides
    @Singleton
    fun provideSelfExtensionNavigator(): SelfExtensionNavigator = SelfExtensionNavigatorImpl

    /**
     * The tooltip mapper in SelfExtensionFeeTaxesInsuranceModule consumes this binding, so that
     * included module depends on it.
     */
    @Provides
    @Singleton
    fun provideDetailedFormattedPriceMapper(
        priceFormatter: PriceFormatter,
        decimalProvider: DecimalProvider,
    ): DetailedFormattedPriceMapper = DetailedFormattedPriceMapperImpl(
        priceFormatter = priceFormatter,
        decimalProvider = decimalProvider,
    )

    @Provides
    @Singleton
    fun providePercentageFormatter(
        decimalProvider: DecimalProvider,
    ): PercentageFormatter = PercentageFormatterImpl(
        decimalProvider = decimalProvider,
    )

    /**
     * The return type is inferred from the constructor, so Dagger binds the concrete
     * SelfExtensionAnalyticsTracker class; a request for any supertype will not match this
     * binding.
     */
    @Provides
    @Singleton
    fun provideSelfExtensionAnalyticsTracker(
        analyticsTracker: AnalyticsTracker,
    ) = SelfExtensionAnalyticsTracker(analyticsTracker)

    /**
     * As above, this binds the concrete BankTransferAnalyticsTracker type and shares the same
     * AnalyticsTracker.
     */
    @Provides
    @Singleton
    fun provideBankTransferAnalyticsTracker(
        analyticsTracker: AnalyticsTracker,
    ) = BankTransferAnalyticsTracker(analyticsTracker)

    /**
     * Bound as ServicePaymentStrategy parameterized with SelfExtensionPaymentDetails, so consumers
     * must request that exact generic type; the four booking use cases and the session mapper come
     * from bindings elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideSelfExtensionPaymentStrategy(
        createSelfExtensionUseCase: CreateSelfExtensionUseCase,
        cancelSelfExtensionUseCase: CancelSelfExtensionUseCase,
        extendSelfExtensionExpirationUseCase: ExtendSelfExtensionExpirationUseCase,
        updateReservationEndUseCase: UpdateReservationEndUseCase,
        paymentSessionMapper: PaymentSessionMapper,
    ): ServicePaymentStrategy<SelfExtensionPaymentDetails> = SelfExtensionPaymentStrategy(
        createSelfExtensionUseCase = createSelfExtensionUseCase,
        cancelSelfExtensionUseCase = cancelSelfExtensionUseCase,
        extendSelfExtensionExpirationUseCase = extendSelfExtensionExpirationUseCase,
        updateReservationEndUseCase = updateReservationEndUseCase,
        paymentSessionMapper = paymentSessionMapper,
    )

}
