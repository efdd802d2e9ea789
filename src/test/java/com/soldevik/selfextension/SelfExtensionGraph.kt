/*
 * Builds the self-extension use cases, mappers and view model by hand. It calls the same provider
 * functions the app's DI modules expose, on top of a `PaymentsGraph` made from the given
 * `BackendRule`. One authenticated Retrofit, one set of dispatchers and one `getReservation` from
 * the account graph are shared by every use case here, so all of them read the same selected
 * reservation and call the same backend. Properties are built eagerly in declaration order when
 * the graph is constructed. `priceBreakdownViewModel` is the only thing made anew per call, and it
 * reuses the shared use cases.
 */
package com.soldevik.selfextension

import com.soldevik.extensibility.models.ExtensibilityMapper
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.decimalprovider.DecimalProviderModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.paymentproviders.PaymentModule
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule
import com.soldevik.guestapp.di.selfextension.SelfExtensionExtensibilityModule
import com.soldevik.guestapp.di.selfextension.SelfExtensionModule
import com.soldevik.guestapp.di.selfextension.SelfExtensionPaymentMethodsModule
import com.soldevik.guestapp.di.selfextension.SelfExtensionPriceBreakdownModule
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownViewModel
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.*
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionMapper
import com.soldevik.guestapp.features.selfextension.paymenttimeline.models.PaymentPriceBreakdownTimelineItemMapper
import com.soldevik.login.BackendRule
import com.soldevik.payments.PaymentsGraph

/**
 * Test helper: the self-extension classes built as the selfextension DI modules build them, over
 * [PaymentsGraph] (the sample guest signed in with "res-1001" selected).
 */
class SelfExtensionGraph(rule: BackendRule) {
    /**
     * `payments` must come first: `account`, `app` and `dispatchers` are read from it, and Kotlin
     * runs property initializers top to bottom, so moving a line above the one it reads would see
     * null.
     */
    val payments = PaymentsGraph(rule)
    val account = payments.account
    val app = account.app
    val dispatchers = account.dispatchers
    private val retrofit = account.authenticatedRetrofit
    /**
     * The same locale provider feeds the decimal provider, the date formatter and the price
     * formatter, so dates, amounts and percentages all follow one locale.
     */
    private val locale = LocaleProviderModule.provideLocaleProvider(app)
    private val decimal = DecimalProviderModule.provideDecimalProvider(locale)
    val dateFormatter = DateFormatterModule.provideDateFormatter(locale, LocaleModule.provideGetUserDateTimePattern(app, locale))
    /**
     * Public so tests can format expected amounts exactly as the view models do and compare the
     * results with `assertEquals`.
     */
    val priceMapper = SelfExtensionModule.provideDetailedFormattedPriceMapper(PriceFormatterModule.providePriceFormatter(locale), decimal)
    private val percentageFormatter = SelfExtensionModule.providePercentageFormatter(decimal)
    val analytics = SelfExtensionModule.provideSelfExtensionAnalyticsTracker(account.analyticsTracker)

    /**
     * The extensibility use case wraps the remote fetch with the clock, the reservation and
     * `account.cache`. That cache is the same object the prompt's phone use case reads in the
     * tests.
     */
    val getExtensibility = SelfExtensionExtensibilityModule.provideGetExtensibilityUseCase(
        dispatchers, account.currentMillisProvider, account.getReservation,
        SelfExtensionExtensibilityModule.provideFetchExtensibilityUseCase(
            dispatchers, SelfExtensionExtensibilityModule.providesExtensibilityRemoteRepo(retrofit), ExtensibilityMapper(),
        ),
        account.cache,
    )
    /**
     * The flow state is derived from `getExtensibility`, the payments configuration and the
     * reservation. It shares `getExtensibility` with the calendar view model the tests build.
     */
    val getFlowState = SelfExtensionExtensibilityModule.provideGetExtensionFlowStateUseCase(
        dispatchers, getExtensibility, payments.getConfiguration, account.getReservation,
    )

    /**
     * The price breakdown mapper tree has no injected dependencies. `TermPlanMapper` nests one
     * mapper per charge kind, and `TotalsMapper` nests the grand total and the
     * total-with-breakdown mappers.
     */
    private val priceBreakdownMapper = PriceBreakdownMapper(
        TermPlansMapper(
            TermPlanMapper(
                RentMapper(), UtilitiesMapper(UtilitiesBreakdownMapper()), CommonFeesMapper(), TaxMapper(),
                AmenityPriceMapper(), ExtraFeeMapper(), ClientInsuranceMapper(),
                TotalsMapper(GrandTotalMapper(), TotalMapper(TotalBreakdownMapper())),
            ),
            DurationMapper(), PaymentMethodTotalMapper(), PaymentTimelineMapper(PaymentTimelineBreakdownMapper()),
            DepositMapper(DepositReturnTimeMapper()), DiscountMapper(),
        )
    )
    /**
     * Reuses `payments.getConfiguration`, the same instance `getFlowState` uses.
     */
    private val getPriceBreakdown = SelfExtensionPriceBreakdownModule.providesGetPriceBreakdownUseCase(
        dispatchers, account.getReservation, SelfExtensionPriceBreakdownModule.providesPriceBreakdownRemoteRepo(retrofit),
        priceBreakdownMapper, payments.getConfiguration,
    )

    /**
     * A function rather than a property, so each caller gets its own view model state while the
     * price breakdown use case is shared.
     */
    fun priceBreakdownViewModel() = PriceBreakdownViewModel(
        getPriceBreakdown,
        SelfExtensionPriceBreakdownModule.providesPriceBreakdownItemMapper(priceMapper, percentageFormatter),
        PaymentPriceBreakdownTimelineItemMapper(SelfExtensionPriceBreakdownModule.providesPaymentTimelineEventMapper(priceMapper, dateFormatter)),
        analytics,
    )

    /**
     * One repo serves cancel, extend-hold and create, so all three go through the same Retrofit
     * service.
     */
    private val extensionRepo = SelfExtensionPaymentMethodsModule.providesSelfExtensionRepo(retrofit)
    /**
     * `cancel` and `extendHold` are exposed and also passed into the payment strategy, so a test
     * calling them directly uses the very instances the strategy holds.
     */
    val cancel = SelfExtensionPaymentMethodsModule.providesCancelSelfExtensionUseCase(dispatchers, account.getReservation, extensionRepo)
    val extendHold = SelfExtensionPaymentMethodsModule.providesExtendSelfExtensionExpirationUseCase(
        dispatchers, account.getReservation, extensionRepo, SelfExtensionPaymentMethodsModule.providesExtendSelfExtensionExpirationErrorMapper(),
    )
    /**
     * The strategy combines create, cancel, extend-hold, the local reservation-end update and the
     * payment session mapper; tests drive create and confirm through it.
     */
    val paymentStrategy = SelfExtensionModule.provideSelfExtensionPaymentStrategy(
        SelfExtensionPaymentMethodsModule.providesCreateSelfExtensionUseCase(
            dispatchers, account.getReservation, extensionRepo, SelfExtensionPaymentMethodsModule.providesSelfExtensionHttpErrorMapper(),
            SelfExtensionMapper(),
        ),
        cancel, extendHold,
        SelfExtensionPaymentMethodsModule.providesUpdateReservationEndUseCase(dispatchers, account.getReservation, account.reservationsLocalRepo),
        PaymentModule.providePaymentSessionMapper(),
    )
    /**
     * Uses the same date formatter and price mapper as the price breakdown, so summary amounts
     * compare equal to `price(...)` values in tests.
     */
    val paymentSummaryItemMapper = PaymentModule.providePaymentSummaryItemMapper(dateFormatter, priceMapper)
}
