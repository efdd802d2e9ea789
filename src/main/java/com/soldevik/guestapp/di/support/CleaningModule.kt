/*
 * Wires the cleaning support feature into a Dagger graph, where each @Provides method builds one
 * object from its parameters. Because every method is @Singleton, the component reuses that single
 * instance for every later request of the same return type. Data access sits at the bottom: the
 * Retrofit-created CleaningService feeds CleaningRemoteRepo, and GuestAppDatabase feeds
 * CleaningLocalRepo. The use cases take these repos plus mappers and dispatchers, and the payment
 * strategy sits on top of the create-charge, cancel-charge and pending-cleaning use cases. Dagger
 * resolves this chain by type, so the order in which methods appear does not matter, but every
 * parameter type needs exactly one binding in the component or the build fails at compile time.
 * Parameters such as AppCoroutineDispatchers, GetReservationUseCase and the formatters are taken
 * as inputs and not created here, so the component has to bind them.
 */
package com.soldevik.guestapp.di.support

import com.soldevik.core.ui.rangecalendar.BgRangeCalendarDataProvider
import com.soldevik.core.ui.rangecalendar.DateSelectionManager
import com.soldevik.formatter.day.DayFormatter
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.uuid.UUIDProvider
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.logger.Logger
import com.soldevik.numberformatter.NumberFormatter
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo
import com.soldevik.payments.charges.models.ChargeRequestMapper
import com.soldevik.payments.session.ServicePaymentStrategy
import com.soldevik.payments.session.models.PaymentSessionMapper
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.priceformatter.PriceFormatter
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.UploadZendeskAssetsUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import com.soldevik.support.cleaning.analytics.CleaningAnalyticsTracker
import com.soldevik.support.cleaning.arch.CreateCleaningFollowUpTicketUseCase
import com.soldevik.support.cleaning.arch.CreateCleaningFollowUpTicketUseCaseImpl
import com.soldevik.support.cleaning.arch.FetchCleaningConfigurationUseCase
import com.soldevik.support.cleaning.arch.FetchCleaningConfigurationUseCaseImpl
import com.soldevik.support.cleaning.arch.FetchCleaningsUseCase
import com.soldevik.support.cleaning.arch.FetchCleaningsUseCaseImpl
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCaseImpl
import com.soldevik.support.cleaning.arch.local.CleaningLocalRepo
import com.soldevik.support.cleaning.arch.local.CleaningLocalRepoImpl
import com.soldevik.support.cleaning.arch.remote.CleaningRemoteRepo
import com.soldevik.support.cleaning.arch.remote.CleaningRemoteRepoImpl
import com.soldevik.support.cleaning.arch.remote.CleaningService
import com.soldevik.support.cleaning.confirm.arch.CancelCleaningChargeRequestUseCase
import com.soldevik.support.cleaning.confirm.arch.CancelCleaningChargeRequestUseCaseImpl
import com.soldevik.support.cleaning.confirm.arch.CreateCleaningChargeErrorMapper
import com.soldevik.support.cleaning.confirm.arch.CreateCleaningChargeErrorMapperImpl
import com.soldevik.support.cleaning.confirm.arch.CreateCleaningChargeRequestUseCase
import com.soldevik.support.cleaning.confirm.arch.CreateCleaningChargeRequestUseCaseImpl
import com.soldevik.support.cleaning.confirm.arch.CreatePendingCleaningUseCase
import com.soldevik.support.cleaning.confirm.arch.CreatePendingCleaningUseCaseImpl
import com.soldevik.support.cleaning.confirm.arch.FetchCleaningPreviewUseCase
import com.soldevik.support.cleaning.confirm.arch.FetchCleaningPreviewUseCaseImpl
import com.soldevik.support.cleaning.confirm.arch.SubmitCleaningUseCase
import com.soldevik.support.cleaning.confirm.arch.SubmitCleaningUseCaseImpl
import com.soldevik.support.cleaning.models.CleaningConfigurationMapper
import com.soldevik.support.cleaning.models.CleaningPreviewMapper
import com.soldevik.support.cleaning.payment.CleaningPaymentDetails
import com.soldevik.support.cleaning.payment.CleaningPaymentStrategy
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItemMapper
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation.ConfirmCleaningNavArgsMapper
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CleaningBoundsCalculator
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CleaningBoundsCalculatorImpl
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CleaningNextDayResolver
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.FrequenciesResolver
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.AddOnServiceMapper
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyMapper
import com.soldevik.support.cleaning.schedulecleaning.prices.ui.items.CleaningPricesItemMapper
import com.soldevik.support.cleaning.schedulecleaning.services.ui.items.CleaningServiceItemMapper
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskMapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * [Module] class for injecting support/cleaning dependencies.
 */
@Module
class CleaningModule {

    /**
     * Provides [CleaningRemoteRepo] implementation instance.
     */
    @Provides
    @Singleton
    fun providesCleaningRemoteRepo(cleaningService: CleaningService): CleaningRemoteRepo {
        // Built over the single CleaningService from provideCleaningService. As a singleton, this
        // repo is one instance shared by the configuration, preview, submit, fetch-cleanings and
        // follow-up ticket use cases below.
        return CleaningRemoteRepoImpl(cleaningService)
    }

    /**
     * Provides [CleaningLocalRepo] implementation instance.
     */
    @Provides
    @Singleton
    fun providesCleaningLocalRepo(database: GuestAppDatabase): CleaningLocalRepo {
        // Takes the GuestAppDatabase binding, and the fetch and observe configuration use cases
        // both receive this same local repo instance.
        return CleaningLocalRepoImpl(database)
    }

    /** Provides an instance of [CleaningConfigurationMapper]. */
    @Provides
    @Singleton
    fun providesCleaningConfigurationMapper(): CleaningConfigurationMapper {
        // No-argument mapper, and the same instance is handed to both the fetch and observe
        // configuration use cases.
        return CleaningConfigurationMapper()
    }

    /** Provides an instance of [AddOnServiceMapper]. */
    @Provides
    @Singleton
    fun providesSelectableAddOnServiceMapper(
        priceFormatter: PriceFormatter
    ): AddOnServiceMapper {
        // Dagger keys this binding on the AddOnServiceMapper return type, not on the method name,
        // so the Selectable prefix has no effect on injection. The mapper receives the shared
        // PriceFormatter.
        return AddOnServiceMapper(priceFormatter)
    }

    /**
     * Provides an instance of [CleaningPreviewMapper].
     */
    @Provides
    @Singleton
    fun providesCleaningPreviewMapper(): CleaningPreviewMapper {
        // In this module it is passed only to the preview use case, which receives it alongside
        // CleaningRemoteRepo.
        return CleaningPreviewMapper()
    }

    /**
     * Provides an instance of [SelectableFrequencyMapper].
     */
    @Provides
    @Singleton
    fun providesSelectableFrequencyMapper(): SelectableFrequencyMapper {
        // Constructed with no dependencies and not passed to any other provider here, so consumers
        // get it by injecting SelectableFrequencyMapper directly.
        return SelectableFrequencyMapper()
    }

    /** Provides an instance of [FrequenciesResolver]. */
    @Provides
    @Singleton
    fun providesEnabledFrequenciesResolver(): FrequenciesResolver {
        // The method name says Enabled but the binding type is FrequenciesResolver, so renaming
        // the method changes nothing for consumers, while changing the return type would break
        // every injection site.
        return FrequenciesResolver()
    }

    /** Provides an instance of [ConfirmCleaningNavArgsMapper]. */
    @Provides
    @Singleton
    fun provideConfirmCleaningArgsMapper(): ConfirmCleaningNavArgsMapper {
        // No-argument singleton, so one instance lives as long as the component.
        return ConfirmCleaningNavArgsMapper()
    }

    /** Provides an instance of [FetchCleaningConfigurationUseCase]. */
    @Provides
    @Singleton
    fun providesFetchCleaningConfigurationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        cleaningRemoteRepo: CleaningRemoteRepo,
        cleaningLocalRepo: CleaningLocalRepo,
        cleaningConfigurationMapper: CleaningConfigurationMapper
    ): FetchCleaningConfigurationUseCase {
        // Arguments are passed positionally in the constructor's order. This is the only use case
        // here that receives both the remote and the local cleaning repo together with the
        // configuration mapper.
        return FetchCleaningConfigurationUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            cleaningRemoteRepo,
            cleaningLocalRepo,
            cleaningConfigurationMapper
        )
    }

    /** Provides an instance of [ObserveCleaningConfigurationUseCase]. */
    @Provides
    @Singleton
    fun providesObserveCleaningConfigurationUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        cleaningLocalRepo: CleaningLocalRepo,
        cleaningConfigurationMapper: CleaningConfigurationMapper
    ): ObserveCleaningConfigurationUseCase {
        // Unlike the fetch variant, it gets no CleaningRemoteRepo, only the local repo, so
        // removing the local repo binding would break both configuration use cases.
        return ObserveCleaningConfigurationUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            cleaningLocalRepo,
            cleaningConfigurationMapper
        )
    }

    /** Provides an instance of [FetchCleaningPreviewUseCase]. */
    @Provides
    @Singleton
    fun providesFetchCleaningPreviewUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        cleaningRemoteRepo: CleaningRemoteRepo,
        cleaningPreviewMapper: CleaningPreviewMapper
    ): FetchCleaningPreviewUseCase {
        // Receives GetReservationUseCase, as most use cases in this module do, and the preview
        // mapper is the only mapper it gets.
        return FetchCleaningPreviewUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            cleaningRemoteRepo,
            cleaningPreviewMapper
        )
    }

    /** Provides an instance of [SubmitCleaningUseCase]. */
    @Provides
    @Singleton
    fun providesSubmitCleaningUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        cleaningRemoteRepo: CleaningRemoteRepo,
        taskLocalRepo: TaskLocalRepo,
        taskMapper: TaskMapper,
        supportChatMapper: SupportChatMapper,
        supportChatLocalRepo: SupportChatLocalRepo
    ): SubmitCleaningUseCase {
        // Combines the remote repo with the task and support chat repos and mappers.
        // CreatePendingCleaningUseCase below takes the same TaskLocalRepo, SupportChatLocalRepo,
        // TaskMapper and SupportChatMapper, so both reach the same instances whenever those
        // bindings are singletons.
        return SubmitCleaningUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            cleaningRemoteRepo,
            taskLocalRepo,
            taskMapper,
            supportChatMapper,
            supportChatLocalRepo
        )
    }

    /** Provides an instance of [FetchCleaningsUseCase] */
    @Provides
    @Singleton
    fun providesFetchCleaningsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        cleaningRemoteRepo: CleaningRemoteRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper,
        taskLocalRepo: TaskLocalRepo,
        taskMapper: TaskMapper,
        zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo,
        logger: Logger
    ): FetchCleaningsUseCase {
        // The only provider here that takes ZendeskTicketRemoteRepo and Logger. Along with the
        // follow-up ticket use case, it is one of the two use cases that take no
        // GetReservationUseCase.
        return FetchCleaningsUseCaseImpl(
            appCoroutineDispatchers,
            cleaningRemoteRepo,
            supportChatLocalRepo,
            supportChatMapper,
            taskLocalRepo,
            taskMapper,
            zendeskTicketRemoteRepo,
            logger
        )
    }

    /**
     * Provides an instance of [CleaningServiceItemMapper].
     */
    @Provides
    @Singleton
    fun providesCleaningServiceItemMapper(): CleaningServiceItemMapper {
        // No-argument singleton that no other provider in this module consumes.
        return CleaningServiceItemMapper()
    }

    /** Provides an instance of [CleaningNextDayResolver]. */
    @Provides
    @Singleton
    fun providesCleaningNextDayResolver(): CleaningNextDayResolver {
        // Constructed without any clock, unlike CleaningBoundsCalculator below, which gets
        // CurrentZonedDateTimeProvider.
        return CleaningNextDayResolver()
    }

    /** Provides an instance of [BgRangeCalendarDataProvider]. */
    @Provides
    @Singleton
    fun providesBgRangeCalendarDataProvider(
        localeProvider: LocaleProvider,
        numberFormatter: NumberFormatter,
        dateFormatter: DateFormatter,
        dayFormatter: DayFormatter
    ): BgRangeCalendarDataProvider {
        // Builds the core range calendar data provider from the locale and formatter bindings. As
        // a scoped binding, a second provider of the same type anywhere in the component would be
        // a duplicate-binding compile error.
        return BgRangeCalendarDataProvider(
            localeProvider,
            numberFormatter,
            dateFormatter,
            dayFormatter
        )
    }

    /** Provides an instance of [CleaningBoundsCalculator]. */
    @Provides
    @Singleton
    fun providesCleaningBoundsCalculator(
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
    ): CleaningBoundsCalculator {
        // The interface is bound to CleaningBoundsCalculatorImpl here, so switching
        // implementations only touches this line. The current time comes through
        // CurrentZonedDateTimeProvider, so the time source changes by rebinding that provider.
        return CleaningBoundsCalculatorImpl(currentZonedDateTimeProvider)
    }

    /** Provides an instance of [CleaningPricesItemMapper]. */
    @Provides
    @Singleton
    fun providesCleaningPricesItemMapper(
        priceFormatter: PriceFormatter,
        bgListFormatter: BgListFormatter
    ): CleaningPricesItemMapper {
        // Combines PriceFormatter with BgListFormatter, and ConfirmCleaningItemMapper below takes
        // the same BgListFormatter binding.
        return CleaningPricesItemMapper(priceFormatter, bgListFormatter)
    }

    /**
     * Provides an instance of [DateSelectionManager].
     */
    @Provides
    @Singleton
    fun providesDateSelectionManager(): DateSelectionManager {
        // With @Singleton scope, every injection site shares one DateSelectionManager for the
        // component's lifetime, so any selection state it holds is seen by every class that
        // injects it.
        return DateSelectionManager()
    }

    /**
     * Binds ConfirmCleaningItemMapper with the date, day, list, detailed price and number
     * formatters. The arguments must follow the constructor's parameter order, since they are
     * passed positionally.
     */
    @Provides
    @Singleton
    fun providesConfirmCleaningItemMapper(
        dateFormatter: DateFormatter,
        dayFormatter: DayFormatter,
        bgListFormatter: BgListFormatter,
        detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
        numberFormatter: NumberFormatter
    ): ConfirmCleaningItemMapper {
        return ConfirmCleaningItemMapper(
            dateFormatter,
            dayFormatter,
            bgListFormatter,
            detailedFormattedPriceMapper,
            numberFormatter
        )
    }

    /** Provides an instance of [CreateCleaningFollowUpTicketUseCase]. */
    @Provides
    @Singleton
    fun providesCreateCleaningFollowUpTicketUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
        cleaningRemoteRepo: CleaningRemoteRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
        supportChatMapper: SupportChatMapper,
        uuidProvider: UUIDProvider
    ): CreateCleaningFollowUpTicketUseCase {
        // The only use case here that receives both UUIDProvider and CurrentZonedDateTimeProvider,
        // along with UploadZendeskAssetsUseCase. It shares CleaningRemoteRepo and
        // SupportChatLocalRepo with the submit and fetch-cleanings use cases.
        return CreateCleaningFollowUpTicketUseCaseImpl(
            appCoroutineDispatchers,
            uploadZendeskAssetsUseCase,
            cleaningRemoteRepo,
            supportChatLocalRepo,
            currentZonedDateTimeProvider,
            supportChatMapper,
            uuidProvider
        )
    }

    /**
     * Provides [CleaningAnalyticsTracker] instance.
     */
    @Provides
    @Singleton
    fun providesCleaningAnalyticsTracker(
        analyticsTracker: AnalyticsTracker
    ): CleaningAnalyticsTracker {
        // Wraps the AnalyticsTracker binding, and singleton scope gives every caller the same
        // wrapper.
        return CleaningAnalyticsTracker(analyticsTracker)
    }

    /** Provides [CleaningPaymentStrategy] instance. */
    @Provides
    @Singleton
    fun providesCleaningPaymentStrategy(
        createCleaningChargeRequestUseCase: CreateCleaningChargeRequestUseCase,
        createPendingCleaningUseCase: CreatePendingCleaningUseCase,
        cancelCleaningChargeRequestUseCase: CancelCleaningChargeRequestUseCase,
        paymentSessionMapper: PaymentSessionMapper
    ): ServicePaymentStrategy<CleaningPaymentDetails> {
        // The binding key is ServicePaymentStrategy<CleaningPaymentDetails>, type argument
        // included, so consumers must inject that exact generic type. Asking for
        // CleaningPaymentStrategy itself, or a ServicePaymentStrategy with another details type,
        // does not resolve through this method. Its three use case dependencies are provided
        // further down, and Dagger does not care that they are declared after this method.
        return CleaningPaymentStrategy(
            createCleaningChargeRequestUseCase,
            createPendingCleaningUseCase,
            cancelCleaningChargeRequestUseCase,
            paymentSessionMapper
        )
    }

    /**
     * Provides an instance of [CreateCleaningChargeRequestUseCase].
     */
    @Provides
    @Singleton
    fun providesCreateCleaningChargeRequestUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        chargesRemoteRepo: ChargesRemoteRepo,
        chargeRequestMapper: ChargeRequestMapper,
        createCleaningChargeErrorMapper: CreateCleaningChargeErrorMapper
    ): CreateCleaningChargeRequestUseCase {
        // Uses ChargesRemoteRepo rather than CleaningRemoteRepo, together with ChargeRequestMapper
        // and the CreateCleaningChargeErrorMapper bound below.
        return CreateCleaningChargeRequestUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            chargesRemoteRepo,
            chargeRequestMapper,
            createCleaningChargeErrorMapper
        )
    }

    /**
     * Provides an instance of [CancelCleaningChargeRequestUseCase].
     */
    @Provides
    @Singleton
    fun providesCancelCleaningChargeRequestUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        chargesRemoteRepo: ChargesRemoteRepo
    ): CancelCleaningChargeRequestUseCase {
        // Needs only the dispatchers, the reservation use case and ChargesRemoteRepo, sharing that
        // ChargesRemoteRepo binding with the create-charge use case.
        return CancelCleaningChargeRequestUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            chargesRemoteRepo
        )
    }

    /**
     * Provides an instance of [ChargeRequestMapper].
     */
    @Provides
    @Singleton
    fun providesChargeRequestMapper(): ChargeRequestMapper {
        // Feeds CreateCleaningChargeRequestUseCase, and no other provider in this module takes it.
        return ChargeRequestMapper()
    }

    /**
     * Provides an instance of [CreatePendingCleaningUseCase].
     */
    @Provides
    @Singleton
    fun providesCreatePendingCleaningUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        taskLocalRepo: TaskLocalRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        taskMapper: TaskMapper,
        supportChatMapper: SupportChatMapper,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
    ): CreatePendingCleaningUseCase {
        // Takes the current time provider alongside the task and support chat repos and mappers.
        // It is one of the three use cases CleaningPaymentStrategy depends on.
        return CreatePendingCleaningUseCaseImpl(
            appCoroutineDispatchers,
            getReservationUseCase,
            taskLocalRepo,
            supportChatLocalRepo,
            taskMapper,
            supportChatMapper,
            currentZonedDateTimeProvider
        )
    }

    /**
     * Provides an instance of [CreateCleaningChargeErrorMapper].
     */
    @Provides
    @Singleton
    fun providesCreateCleaningChargeErrorMapper(): CreateCleaningChargeErrorMapper {
        // The return type is the interface, so consumers never see
        // CreateCleaningChargeErrorMapperImpl, and it can be swapped here without touching the
        // charge request use case.
        return CreateCleaningChargeErrorMapperImpl()
    }

    /**
     * Provides an instance of [CleaningService].
     */
    @Provides
    @Singleton
    fun provideCleaningService(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): CleaningService {
        // Retrofit.create returns a runtime implementation of the CleaningService interface, built
        // from the interface's annotations. The @AuthenticatedRetrofit qualifier selects the
        // Retrofit bound under that qualifier rather than an unqualified Retrofit, and the build
        // fails if nothing is bound under it. Singleton scope keeps this one implementation for
        // the component's lifetime.
        return retrofit.create(CleaningService::class.java)
    }
}
