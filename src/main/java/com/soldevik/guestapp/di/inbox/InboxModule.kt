/*
 * Wires the inbox feature into a Dagger graph. Each provider method builds one inbox use case,
 * mapper, formatter, tracker or navigator from dependencies that Dagger resolves by type, and
 * returns it under its interface type. InboxItemMapper is provided here and also consumed by
 * several providers here, so within one component those use cases share a single mapper instance.
 * Every provider is scoped @Singleton: the first request in a component constructs the object, and
 * later requests reuse it. Dagger derives construction order from the dependency graph, not from
 * the order of methods in this file.
 */
package com.soldevik.guestapp.di.inbox

import com.soldevik.amenities.arch.GetAmenityDetailsUseCase
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.features.home.arch.CountUnreadInboxItemsUseCase
import com.soldevik.guestapp.features.home.arch.CountUnreadInboxItemsUseCaseImpl
import com.soldevik.guestapp.features.home.arch.ObserveInboxItemShortcutUseCase
import com.soldevik.guestapp.features.home.arch.ObserveInboxItemShortcutUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.InboxNavigatorImpl
import com.soldevik.guestapp.features.home.inbox.arch.FetchInboxItemsUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.list.arch.FetchNextInboxPageUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.list.arch.ScheduleMarkInboxItemAsReadUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItemMapper
import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItemMapperImpl
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.GetPropertyDetailUseCase
import com.soldevik.html.HtmlSectionPreProcessor
import com.soldevik.inbox.InboxNavigator
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.arch.FetchInboxItemUseCase
import com.soldevik.inbox.arch.FetchInboxItemUseCaseImpl
import com.soldevik.inbox.arch.FetchInboxItemsUseCase
import com.soldevik.inbox.arch.FetchNextInboxPageUseCase
import com.soldevik.inbox.arch.FetchSupportCaseInboxItemsUseCase
import com.soldevik.inbox.arch.FetchSupportCaseInboxItemsUseCaseImpl
import com.soldevik.inbox.arch.FilterHtmlSectionsUseCase
import com.soldevik.inbox.arch.FilterHtmlSectionsUseCaseImpl
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.arch.GetInboxItemUseCaseImpl
import com.soldevik.inbox.arch.ScheduleMarkInboxItemAsReadUseCase
import com.soldevik.inbox.arch.SubmitInboxItemReadUseCase
import com.soldevik.inbox.arch.SubmitInboxItemReadUseCaseImpl
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatterImpl
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.Logger
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo
import com.soldevik.stickycomponent.models.StickyComponentMapper
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.timezone.TimezoneProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object InboxModule {

    /**
     * Wraps the app-wide AnalyticsTracker in an inbox-specific tracker, and the scope makes every
     * inbox consumer in the component share that one wrapper.
     */
    @Singleton
    @Provides
    fun provideInboxAnalyticsTracker(analyticsTracker: AnalyticsTracker): InboxAnalyticsTracker {
        return InboxAnalyticsTracker(analyticsTracker)
    }

    /**
     * Takes no dependencies. Inside this module, the instance created here is the one passed into
     * GetInboxItemUseCase, FetchNextInboxPageUseCase, FetchInboxItemUseCase,
     * FetchInboxItemsUseCase and FetchSupportCaseInboxItemsUseCase.
     */
    @Singleton
    @Provides
    fun provideInboxItemMapper(): InboxItemMapper {
        return InboxItemMapper()
    }

    @Singleton
    @Provides
    fun provideInboxListItemMapper(
        differenceFromTodayTimelineFormatter: DifferenceFromTodayTimelineFormatter,
    ): InboxListItemMapper {
        // Dagger keys the binding by the declared return type, so consumers must inject the
        // InboxListItemMapper interface. A request for InboxListItemMapperImpl would not be
        // satisfied by this method.
        return InboxListItemMapperImpl(differenceFromTodayTimelineFormatter)
    }

    @Singleton
    @Provides
    fun provideGetInboxItemUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        inboxItemMapper: InboxItemMapper,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
    ): GetInboxItemUseCase {
        // Of the two inbox repos, this use case is given only the local one, and it has no
        // reservation lookup, unlike the fetch use cases below.
        return GetInboxItemUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            inboxItemMapper = inboxItemMapper,
            inboxItemsLocalRepo = inboxItemsLocalRepo,
        )
    }

    /**
     * Named arguments tie each dependency to its constructor parameter, so reordering that
     * constructor cannot silently swap arguments.
     */
    @Singleton
    @Provides
    fun provideFetchNextInboxPageUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        inboxItemsRemoteRepo: InboxItemsRemoteRepo,
        mapper: InboxItemMapper,
        initStickyComponentUseCase: InitStickyComponentUseCase,
    ): FetchNextInboxPageUseCase {
        // Built with both the local and remote inbox repos and with InitStickyComponentUseCase.
        // Its mapper is the same singleton InboxItemMapper handed to the other fetch use cases.
        return FetchNextInboxPageUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            inboxItemsLocalRepo = inboxItemsLocalRepo,
            inboxItemsRemoteRepo = inboxItemsRemoteRepo,
            mapper = mapper,
            initStickyComponentUseCase = initStickyComponentUseCase,
        )
    }

    @Singleton
    @Provides
    fun provideObserveInboxItemShortcutUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        hideStickyComponentUseCase: HideStickyComponentUseCase,
        stickyComponentsLocalRepo: StickyComponentsLocalRepo,
        stickyComponentMapper: StickyComponentMapper,
    ): ObserveInboxItemShortcutUseCase {
        // Unlike the fetch providers, this one depends on no inbox repo. Its inputs are the
        // reservation lookup plus the sticky-component repo, mapper and hide use case.
        return ObserveInboxItemShortcutUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            hideStickyComponentUseCase = hideStickyComponentUseCase,
            stickyComponentsLocalRepo = stickyComponentsLocalRepo,
            stickyComponentMapper = stickyComponentMapper,
        )
    }

    @Singleton
    @Provides
    fun provideFetchInboxItemUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        inboxItemsRemoteRepo: InboxItemsRemoteRepo,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        inboxItemMapper: InboxItemMapper,
    ): FetchInboxItemUseCase {
        // Takes the same reservation lookup, repos and mapper as FetchNextInboxPageUseCase, but
        // without InitStickyComponentUseCase.
        return FetchInboxItemUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            inboxItemsRemoteRepo = inboxItemsRemoteRepo,
            inboxItemsLocalRepo = inboxItemsLocalRepo,
            inboxItemMapper = inboxItemMapper,
        )
    }

    @Singleton
    @Provides
    fun provideFetchInboxItemsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        mapper: InboxItemMapper,
        inboxItemsRemoteRepo: InboxItemsRemoteRepo,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        initStickyComponentUseCase: InitStickyComponentUseCase,
        supportChatMapper: SupportChatMapper,
        supportChatLocalRepo: SupportChatLocalRepo,
    ): FetchInboxItemsUseCase {
        // Has the widest dependency set in this module, with eight parameters. On top of the
        // FetchInboxItemUseCase inputs, it takes InitStickyComponentUseCase and the support-chat
        // mapper and local repo, the same support-chat pair that FetchSupportCaseInboxItemsUseCase
        // receives.
        return FetchInboxItemsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            mapper = mapper,
            inboxItemsRemoteRepo = inboxItemsRemoteRepo,
            inboxItemsLocalRepo = inboxItemsLocalRepo,
            initStickyComponentUseCase = initStickyComponentUseCase,
            supportChatMapper = supportChatMapper,
            supportChatLocalRepo = supportChatLocalRepo,
        )
    }

    @Singleton
    @Provides
    fun provideCountUnreadItemsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
    ): CountUnreadInboxItemsUseCase {
        // The method name says UnreadItems while the type says UnreadInboxItems. Dagger binds by
        // return type, so the name can change freely, but a second method returning
        // CountUnreadInboxItemsUseCase in the same component would be a duplicate-binding error.
        return CountUnreadInboxItemsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            inboxItemsLocalRepo = inboxItemsLocalRepo,
        )
    }

    @Singleton
    @Provides
    fun provideSubmitInboxItemReadUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        inboxItemsRemoteRepo: InboxItemsRemoteRepo,
    ): SubmitInboxItemReadUseCase {
        // Gets only the remote repo, whereas ScheduleMarkInboxItemAsReadUseCase below gets the
        // local repo and no remote repo.
        return SubmitInboxItemReadUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            inboxItemsRemoteRepo = inboxItemsRemoteRepo,
        )
    }

    @Singleton
    @Provides
    fun provideScheduleMarkInboxItemAsReadUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        backgroundScheduler: BackgroundScheduler,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
        pushNotificationManager: PushNotificationManager
    ): ScheduleMarkInboxItemAsReadUseCase {
        // Combines the local inbox repo with BackgroundScheduler, a current zoned date-time
        // provider and PushNotificationManager. Each of these is resolved by type from the
        // component.
        return ScheduleMarkInboxItemAsReadUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            inboxItemsLocalRepo = inboxItemsLocalRepo,
            backgroundScheduler = backgroundScheduler,
            currentZonedDateTimeProvider = currentZonedDateTimeProvider,
            pushNotificationManager = pushNotificationManager
        )
    }

    @Singleton
    @Provides
    fun provideInboxNavigator(): InboxNavigator {
        // Takes no dependencies. Being singleton-scoped, the one navigator instance is shared by
        // every consumer that injects InboxNavigator in the component.
        return InboxNavigatorImpl()
    }

    @Singleton
    @Provides
    fun provideInboxDetailsDateTimeFormatter(
        dateFormatter: DateFormatter,
        timeFormatter: TimeFormatter,
        timezoneProvider: TimezoneProvider
    ): InboxDetailsDateTimeFormatter {
        // Builds the inbox details formatter from separate date and time formatters plus a
        // TimezoneProvider, all resolved by type from the component.
        return InboxDetailsDateTimeFormatterImpl(
            dateFormatter = dateFormatter,
            timeFormatter = timeFormatter,
            timezoneProvider = timezoneProvider
        )
    }

    @Singleton
    @Provides
    fun provideFilterHtmlSectionsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        htmlSectionPreProcessor: HtmlSectionPreProcessor,
        getPropertyDetailUseCase: GetPropertyDetailUseCase,
        getAmenityDetailsUseCase: GetAmenityDetailsUseCase,
        logger: Logger,
    ): FilterHtmlSectionsUseCase {
        // The only provider here that takes a Logger. It also depends on the property-detail and
        // amenity-detail use cases from other features, so those bindings must be present in the
        // same component for the graph to compile.
        return FilterHtmlSectionsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            htmlSectionPreProcessor = htmlSectionPreProcessor,
            getPropertyDetailUseCase = getPropertyDetailUseCase,
            getAmenityDetailsUseCase = getAmenityDetailsUseCase,
            logger = logger,
        )
    }

    @Singleton
    @Provides
    fun provideFetchSupportCaseInboxItemsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        inboxItemsRemoteRepo: InboxItemsRemoteRepo,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        inboxItemMapper: InboxItemMapper,
        supportChatMapper: SupportChatMapper,
    ): FetchSupportCaseInboxItemsUseCase {
        // Shares InboxItemMapper, SupportChatMapper and SupportChatLocalRepo with
        // FetchInboxItemsUseCase, but takes no reservation lookup or sticky-component setup.
        return FetchSupportCaseInboxItemsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            inboxItemsRemoteRepo = inboxItemsRemoteRepo,
            inboxItemsLocalRepo = inboxItemsLocalRepo,
            supportChatLocalRepo = supportChatLocalRepo,
            inboxItemMapper = inboxItemMapper,
            supportChatMapper = supportChatMapper,
        )
    }
}
