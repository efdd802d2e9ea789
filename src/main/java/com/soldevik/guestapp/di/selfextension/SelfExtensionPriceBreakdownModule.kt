/*
 * Supplies the price-breakdown side of self-extension: a remote repository built from the
 * authenticated Retrofit instance, and the use case built on it. The use case also draws on the
 * reservation lookup, the payment provider configuration and PriceBreakdownMapper. The remaining
 * providers build display mappers from DetailedFormattedPriceMapper plus either a percentage or a
 * date formatter. Every binding is singleton-scoped, so each is created once per component and
 * shared by all consumers.
 */
package com.soldevik.guestapp.di.selfextension

import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.GetPriceBreakdownUseCase
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.GetPriceBreakdownUseCaseImpl
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PriceBreakdownRemoteRepo
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PriceBreakdownRemoteRepoImpl
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote.PriceBreakdownService
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PercentageFormatter
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PriceBreakdownItemMapper
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PriceBreakdownMapper
import com.soldevik.guestapp.features.selfextension.paymenttimeline.models.PaymentTimelineEventMapper
import com.soldevik.guestapp.features.selfextension.paymenttimeline.models.PaymentTimelineEventMapperImpl
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanTooltipItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.reservation.arch.GetReservationUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
object SelfExtensionPriceBreakdownModule {

    @Singleton
    @Provides
    fun providesPriceBreakdownRemoteRepo(@AuthenticatedRetrofit retrofit: Retrofit): PriceBreakdownRemoteRepo {
        // Creates the Retrofit proxy inline and uses the same authenticated qualifier as the
        // payment-method repositories.
        return PriceBreakdownRemoteRepoImpl(retrofit.create(PriceBreakdownService::class.java))
    }

    @Singleton
    @Provides
    fun providesGetPriceBreakdownUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        priceBreakdownRemoteRepo: PriceBreakdownRemoteRepo,
        priceBreakdownMapper: PriceBreakdownMapper,
        getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase
    ): GetPriceBreakdownUseCase {
        // PriceBreakdownMapper has no provider in this module, so Dagger resolves it from
        // elsewhere in the graph. The arguments are positional and follow the constructor's order.
        return GetPriceBreakdownUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            priceBreakdownRemoteRepo,
            priceBreakdownMapper,
            getPaymentProviderConfigurationUseCase
        )
    }

    @Singleton
    @Provides
    fun providesPriceBreakdownItemMapper(
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
        percentageFormatter: PercentageFormatter
    ): PriceBreakdownItemMapper {
        // This mapper and the tooltip mapper below take the same two dependencies. Both are
        // concrete classes built directly rather than interfaces bound to implementations.
        return PriceBreakdownItemMapper(
            detailedFormattedPriceMapper,
            percentageFormatter
        )
    }

    @Singleton
    @Provides
    fun providesPaymentPlanTooltipItemMapper(
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
        percentageFormatter: PercentageFormatter
    ): PaymentPlanTooltipItemMapper {
        // Built from the same pair of dependencies as the item mapper above, but kept as a
        // separate binding of its own type.
        return PaymentPlanTooltipItemMapper(
            detailedFormattedPriceMapper,
            percentageFormatter
        )
    }

    @Singleton
    @Provides
    fun providesPaymentTimelineEventMapper(
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
        dateFormatter: DateFormatter
    ): PaymentTimelineEventMapper {
        // Unlike the other mappers here, this one binds an interface to its implementation. It is
        // the only one that takes a DateFormatter.
        return PaymentTimelineEventMapperImpl(
            detailedFormattedPriceMapper,
            dateFormatter
        )
    }
}
