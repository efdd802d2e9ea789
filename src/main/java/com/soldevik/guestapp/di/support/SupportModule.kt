/*
 * Wires the guest app's support feature for Dagger. Each provider builds one concrete class behind
 * an interface type and lists its collaborators as parameters, which Dagger fills by type from the
 * component's bindings. Data flows from two Retrofit service proxies and one Zendesk ticket repo
 * at the network edge. It passes through a database-backed chat repo into use cases, and the item
 * mappers and ZendeskSupportService consume those use cases. Every binding except the
 * cleaning-task observer is @Singleton, so one ticket repo and one chat repo are shared by all
 * their consumers, and Dagger orders construction from the graph rather than from declaration
 * order.
 */
package com.soldevik.guestapp.di.support

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.compression.CompressionManager
import com.soldevik.filesystem.FileSystem
import com.soldevik.formatter.day.DayFormatter
import com.soldevik.formatter.duration.DurationFormatter
import com.soldevik.formatter.duration.DurationFormatterImp
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.uuid.UUIDProvider
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.home.support.arch.remote.ZendeskTicketRemoteRepoImpl
import com.soldevik.guestapp.features.support.SupportNavigatorImpl
import com.soldevik.guestapp.features.zendesk.SupportService
import com.soldevik.guestapp.features.zendesk.ZendeskSupportService
import com.soldevik.html.HtmlFormatter
import com.soldevik.inbox.arch.FetchSupportCaseInboxItemsUseCase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.logger.Logger
import com.soldevik.numberformatter.NumberFormatter
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.arch.GetReservationsUseCase
import com.soldevik.support.SupportNavigator
import com.soldevik.support.analytics.SupportAnalyticsTracker
import com.soldevik.support.arch.AddZendeskCommentUseCase
import com.soldevik.support.arch.AddZendeskCommentUseCaseImpl
import com.soldevik.support.arch.DeletePendingTasksUseCase
import com.soldevik.support.arch.DeletePendingTasksUseCaseImpl
import com.soldevik.support.arch.FetchSupportChatDetailsUseCase
import com.soldevik.support.arch.FetchSupportChatDetailsUseCaseImpl
import com.soldevik.support.arch.GetSupportChatUseCase
import com.soldevik.support.arch.GetSupportChatUseCaseImpl
import com.soldevik.support.arch.InvalidateZendeskCacheUseCase
import com.soldevik.support.arch.InvalidateZendeskCacheUseCaseImpl
import com.soldevik.support.arch.MarkSupportChatAsReadUseCase
import com.soldevik.support.arch.MarkSupportChatAsReadUseCaseImpl
import com.soldevik.support.arch.MarkZendeskTicketAsReadUseCase
import com.soldevik.support.arch.MarkZendeskTicketAsReadUseCaseImpl
import com.soldevik.support.arch.ObserveCleaningChatsUseCaseImpl
import com.soldevik.support.arch.ObserveCleaningTasksUseCase
import com.soldevik.support.arch.ObserveUnreadChatsCountUseCase
import com.soldevik.support.arch.ObserveUnreadChatsCountUseCaseImpl
import com.soldevik.support.arch.SendSupportChatMessageUseCase
import com.soldevik.support.arch.SendSupportChatMessageUseCaseImpl
import com.soldevik.support.arch.SupportProvider
import com.soldevik.support.arch.SupportTimeslotProvider
import com.soldevik.support.arch.SupportTimeslotProviderImpl
import com.soldevik.support.arch.UploadZendeskAssetsUseCase
import com.soldevik.support.arch.UploadZendeskAssetsUseCaseImpl
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.arch.local.SupportChatLocalRepoImpl
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import com.soldevik.support.cases.arch.CreateFollowUpTicketUseCase
import com.soldevik.support.cases.arch.CreateFollowUpTicketUseCaseImpl
import com.soldevik.support.cases.arch.FetchSupportCasesUseCase
import com.soldevik.support.cases.arch.FetchSupportCasesUseCaseImpl
import com.soldevik.support.cases.arch.remote.SupportCaseRemoteRepo
import com.soldevik.support.cases.arch.remote.SupportCaseRemoteRepoImpl
import com.soldevik.support.cases.arch.remote.SupportCaseService
import com.soldevik.support.chat.ui.items.ChatInputItemMapper
import com.soldevik.support.chatlist.arch.ObserveSupportChatsUseCase
import com.soldevik.support.chatlist.arch.ObserveSupportChatsUseCaseImpl
import com.soldevik.support.chatlist.ui.items.SupportChatListItemMapper
import com.soldevik.support.cleaning.arch.FetchCleaningsUseCase
import com.soldevik.support.cleaning.list.ui.items.CleaningListItemMapper
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CleaningBoundsCalculator
import com.soldevik.support.landing.ui.items.SupportItemMapper
import com.soldevik.support.messageactions.arch.GetMessageActionsUseCase
import com.soldevik.support.messageactions.session.arch.GetMessageActionsUseCaseImpl
import com.soldevik.support.models.ZendeskAttachmentMapper
import com.soldevik.support.models.ZendeskCommentMapper
import com.soldevik.support.models.ZendeskTicketMapper
import com.soldevik.support.notifications.SupportPushNotificationIdProvider
import com.soldevik.support.notifications.SupportPushNotificationIdProviderImpl
import com.soldevik.support.session.arch.CreateSupportSessionUseCase
import com.soldevik.support.session.arch.CreateSupportSessionUseCaseImpl
import com.soldevik.support.session.arch.DeleteSupportSessionMessageUseCase
import com.soldevik.support.session.arch.DeleteSupportSessionMessageUseCaseImpl
import com.soldevik.support.session.arch.DeleteSupportSessionUseCase
import com.soldevik.support.session.arch.DeleteSupportSessionUseCaseImpl
import com.soldevik.support.session.arch.GetSupportSessionUseCase
import com.soldevik.support.session.arch.GetSupportSessionUseCaseImpl
import com.soldevik.support.session.arch.ObserveSupportChatMessagesUseCase
import com.soldevik.support.session.arch.ObserveSupportChatMessagesUseCaseImpl
import com.soldevik.support.session.arch.ObserveSupportChatUseCase
import com.soldevik.support.session.arch.ObserveSupportChatUseCaseImpl
import com.soldevik.support.session.arch.ResendSupportSessionMessageUseCase
import com.soldevik.support.session.arch.ResendSupportSessionMessageUseCaseImpl
import com.soldevik.support.session.arch.SendSupportSessionMessageUseCase
import com.soldevik.support.session.arch.SendSupportSessionMessageUseCaseImpl
import com.soldevik.support.session.arch.SubmitSupportSessionEventUseCase
import com.soldevik.support.session.arch.SubmitSupportSessionEventUseCaseImpl
import com.soldevik.support.session.arch.local.VideoDurationProvider
import com.soldevik.support.session.arch.local.VideoDurationProviderImp
import com.soldevik.support.session.arch.remote.SupportSessionRemoteRepo
import com.soldevik.support.session.arch.remote.SupportSessionRemoteRepoImpl
import com.soldevik.support.session.arch.remote.SupportSessionService
import com.soldevik.support.session.arch.viewmodel.AutoGeneratedCommentBuilder
import com.soldevik.support.session.arch.viewmodel.AutoGeneratedCommentBuilderImpl
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportSessionMapper
import com.soldevik.support.session.ui.items.SelectedAttachmentMapper
import com.soldevik.support.session.ui.items.SelectedAttachmentMapperImpl
import com.soldevik.support.session.ui.items.SupportChatItemMapper
import com.soldevik.support.session.ui.items.SupportSessionItemMapper
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.models.TaskMapper
import com.soldevik.textresource.TextResourceProvider
import com.soldevik.timezone.TimezoneProvider
import com.soldevik.user.arch.GetUserUseCase
import com.soldevik.zendesk.arch.RequestProviderGateway
import com.soldevik.zendesk.arch.UploadProviderGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Because the module is an object, Dagger calls these provider functions on its single instance
 * and never constructs the module. A component must include it before any of these bindings can be
 * injected.
 */
@Module
object SupportModule {

    @Provides
    @Singleton
    fun provideChatInputItemMapper(
        supportTimeslotProvider: SupportTimeslotProvider
    ): ChatInputItemMapper {
        // The SupportTimeslotProvider argument is the singleton built by provideTimeslotProvider
        // below, which is where that interface is bound in this module.
        return ChatInputItemMapper(
            supportTimeslotProvider = supportTimeslotProvider
        )
    }

    /**
     * Dagger matches parameters by type, not name. durationProvider is resolved as the
     * VideoDurationProvider singleton.
     */
    @Provides
    @Singleton
    fun provideSupportSessionItemMapper(
        timezoneProvider: TimezoneProvider,
        timeFormatter: TimeFormatter,
        durationProvider: VideoDurationProvider,
        durationFormatter: DurationFormatter,
        filesizeFormatter: FilesizeFormatter
    ): SupportSessionItemMapper {
        // TimezoneProvider, TimeFormatter and FilesizeFormatter have no binding in this module, so
        // Dagger must find them in another module or through @Inject constructors, or compilation
        // fails. DurationFormatter comes from provideDurationFormatter.
        return SupportSessionItemMapper(
            timezoneProvider = timezoneProvider,
            timeFormatter = timeFormatter,
            durationProvider = durationProvider,
            durationFormatter = durationFormatter,
            filesizeFormatter = filesizeFormatter
        )
    }

    /**
     * Takes the same five formatting collaborators as SupportSessionItemMapper, plus a
     * DateFormatter and a CurrentZonedDateTimeProvider. Being a separate singleton, it shares
     * those collaborator instances with that mapper but not the mapper itself.
     */
    @Provides
    @Singleton
    fun provideSupportChatItemMapper(
        timezoneProvider: TimezoneProvider,
        timeFormatter: TimeFormatter,
        durationProvider: VideoDurationProvider,
        durationFormatter: DurationFormatter,
        filesizeFormatter: FilesizeFormatter,
        dateFormatter: DateFormatter,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
    ): SupportChatItemMapper {
        // Named arguments bind by constructor parameter name. Reordering the constructor's
        // parameters leaves this call correct, but renaming one breaks compilation here.
        return SupportChatItemMapper(
            timezoneProvider = timezoneProvider,
            timeFormatter = timeFormatter,
            durationProvider = durationProvider,
            durationFormatter = durationFormatter,
            filesizeFormatter = filesizeFormatter,
            dateFormatter = dateFormatter,
            currentZonedDateTimeProvider = currentZonedDateTimeProvider
        )
    }

    @Provides
    @Singleton
    fun provideAutoGeneratedCommentBuilder(
        listFormatter: BgListFormatter
    ): AutoGeneratedCommentBuilder {
        return AutoGeneratedCommentBuilderImpl(
            listFormatter = listFormatter
        )
    }

    /**
     * Takes no dependencies. As a singleton, this one instance goes both to ZendeskCommentMapper
     * and to ZendeskTicketRemoteRepoImpl.
     */
    @Provides
    @Singleton
    fun provideZendeskAttachmentMapper(): ZendeskAttachmentMapper {
        return ZendeskAttachmentMapper()
    }

    /**
     * Dagger builds the attachment mapper first, because this provider needs it as input.
     */
    @Provides
    @Singleton
    fun provideZendeskCommentMapper(
        attachmentMapper: ZendeskAttachmentMapper
    ): ZendeskCommentMapper {
        // The comment mapper and the ticket repo hold the same ZendeskAttachmentMapper reference,
        // so attachments are mapped by one object whichever path they arrive on.
        return ZendeskCommentMapper(
            attachmentMapper = attachmentMapper
        )
    }

    /**
     * Built with no arguments, like the attachment mapper. In this module its only consumer is
     * provideZendeskTicketRemoteRepo.
     */
    @Provides
    @Singleton
    fun provideZendeskTicketMapper(): ZendeskTicketMapper {
        return ZendeskTicketMapper()
    }

    /**
     * Binds SupportService to ZendeskSupportService. Because it takes
     * FetchSupportChatDetailsUseCase, building this service first builds that use case and its
     * whole tree, including the ticket repo and the local chat repo.
     */
    @Provides
    @Singleton
    fun provideSupportService(
        provider: SupportProvider,
        cache: Cache,
        fetchSupportChatDetailsUseCase: FetchSupportChatDetailsUseCase
    ): SupportService {
        // SupportProvider is also a parameter of provideFetchSupportChatDetailsUseCase. Whether
        // both receive one instance depends on how SupportProvider is scoped where it is bound,
        // and the same holds for Cache.
        return ZendeskSupportService(
            provider = provider,
            cache = cache,
            fetchSupportChatDetailsUseCase = fetchSupportChatDetailsUseCase
        )
    }

    /**
     * The network edge for Zendesk tickets. It combines the three Zendesk mappers, the request and
     * upload gateways, file access with compression, build config and a logger. Six use cases
     * below inject this singleton directly: AddZendeskComment, UploadZendeskAssets,
     * MarkZendeskTicketAsRead, InvalidateZendeskCache, ResendSupportSessionMessage and
     * FetchSupportChatDetails.
     */
    @Provides
    @Singleton
    fun provideZendeskTicketRemoteRepo(
        fileSystem: FileSystem,
        ticketMapper: ZendeskTicketMapper,
        commentMapper: ZendeskCommentMapper,
        attachmentMapper: ZendeskAttachmentMapper,
        requestProviderGateway: RequestProviderGateway,
        uploadProviderGateway: UploadProviderGateway,
        compressionManager: CompressionManager,
        buildConfigProvider: BuildConfigProvider,
        logger: Logger
    ): ZendeskTicketRemoteRepo {
        // The implementation comes from the app's home feature package and the interface from the
        // support library's remote package. This line is where Dagger joins the two.
        return ZendeskTicketRemoteRepoImpl(
            fileSystem = fileSystem,
            ticketMapper = ticketMapper,
            commentMapper = commentMapper,
            attachmentMapper = attachmentMapper,
            requestProviderGateway = requestProviderGateway,
            uploadProviderGateway = uploadProviderGateway,
            compressionManager = compressionManager,
            buildConfigProvider = buildConfigProvider,
            logger = logger
        )
    }

    @Provides
    fun provideObserveCleaningChatsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        taskLocalRepo: TaskLocalRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        taskMapper: TaskMapper,
        supportChatMapper: SupportChatMapper
    ): ObserveCleaningTasksUseCase {
        // GetReservationUseCase, TaskLocalRepo and TaskMapper are not bound in this module, so
        // their scope, and therefore whether instances are shared, is decided elsewhere in the
        // component.
        return ObserveCleaningChatsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            taskLocalRepo = taskLocalRepo,
            supportChatLocalRepo = supportChatLocalRepo,
            taskMapper = taskMapper,
            supportChatMapper = supportChatMapper
        )
    }

    /**
     * Binds the library-side SupportNavigator interface to an app-side class. Support screens that
     * inject the interface navigate through this implementation.
     */
    @Provides
    @Singleton
    fun provideSupportNavigator(): SupportNavigator {
        // The Impl is built with no constructor arguments, so it receives nothing from the graph
        // here.
        return SupportNavigatorImpl()
    }

    /**
     * Unlike the chat mappers, this one takes a CurrentLocalDateProvider, a plain local date, and
     * not the zoned date-time provider. Both clock types come from outside this module.
     */
    @Provides
    @Singleton
    fun provideSupportItemMapper(
        currentLocalDateProvider: CurrentLocalDateProvider,
        timeFormatter: TimeFormatter,
        dateFormatter: DateFormatter,
        logger: Logger
    ): SupportItemMapper {
        // Only this mapper and SupportSendChatMessage-style use cases receive a Logger among the
        // UI mappers and message senders. Logger is resolved by type, so all of them get whatever
        // single binding the component defines.
        return SupportItemMapper(
            currentLocalDateProvider = currentLocalDateProvider,
            timeFormatter = timeFormatter,
            dateFormatter = dateFormatter,
            logger = logger
        )
    }

    @Provides
    @Singleton
    fun provideCleaningListItemMapper(
        differenceFromTodayTimelineFormatter: DifferenceFromTodayTimelineFormatter,
        dateFormatter: DateFormatter,
        dayFormatter: DayFormatter,
        numberFormatter: NumberFormatter,
        cleaningBoundsCalculator: CleaningBoundsCalculator
    ): CleaningListItemMapper {
        // DifferenceFromTodayTimelineFormatter is also injected into SupportChatListItemMapper.
        // Whether the two share one instance depends on that formatter's scope.
        return CleaningListItemMapper(
            differenceFromTodayTimelineFormatter = differenceFromTodayTimelineFormatter,
            dateFormatter = dateFormatter,
            dayFormatter = dayFormatter,
            numberFormatter = numberFormatter,
            cleaningBoundsCalculator = cleaningBoundsCalculator
        )
    }

    /**
     * A small mapper that combines relative-date formatting with HtmlFormatter. Both come from
     * outside this module.
     */
    @Provides
    @Singleton
    fun provideSupportChatListItemMapper(
        differenceFromTodayTimelineFormatter: DifferenceFromTodayTimelineFormatter,
        htmlFormatter: HtmlFormatter
    ): SupportChatListItemMapper {
        // Consumers receive this instance only through the concrete SupportChatListItemMapper
        // type, because no interface is bound for it.
        return SupportChatListItemMapper(
            differenceFromTodayTimelineFormatter = differenceFromTodayTimelineFormatter,
            htmlFormatter = htmlFormatter
        )
    }

    @Provides
    @Singleton
    fun provideSupportSessionRemoteRepo(
        supportSessionService: SupportSessionService
    ): SupportSessionRemoteRepo {
        // The submit, create, get and delete session use cases all take SupportSessionRemoteRepo,
        // so they share this one repo object.
        return SupportSessionRemoteRepoImpl(
            supportSessionService = supportSessionService
        )
    }

    /**
     * Takes no dependencies. The singleton is shared by the submit, create and get session use
     * cases, the three providers here that take SupportSessionMapper.
     */
    @Provides
    @Singleton
    fun provideSupportSessionMapper(): SupportSessionMapper {
        return SupportSessionMapper()
    }

    /**
     * Besides screens, this use case is injected into SendSupportSessionMessageUseCase and
     * ResendSupportSessionMessageUseCase. Both therefore submit events through the same instance.
     */
    @Provides
    @Singleton
    fun provideSubmitSupportSessionEventUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportSessionRemoteRepo: SupportSessionRemoteRepo,
        supportSessionMapper: SupportSessionMapper
    ): SubmitSupportSessionEventUseCase {
        // Dagger constructs the remote repo and mapper before this Impl, because they are its
        // constructor inputs.
        return SubmitSupportSessionEventUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportSessionRemoteRepo = supportSessionRemoteRepo,
            supportSessionMapper = supportSessionMapper
        )
    }

    /**
     * This is the only session use case here that receives the remote session repo, the local chat
     * repo, both mappers and a UUIDProvider. It can therefore reach both the server and the
     * database, and it can mint ids.
     */
    @Provides
    @Singleton
    fun provideCreateSupportSessionUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        supportSessionRemoteRepo: SupportSessionRemoteRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper,
        supportSessionMapper: SupportSessionMapper,
        uuidProvider: UUIDProvider
    ): CreateSupportSessionUseCase {
        // GetReservationUseCase is resolved by type from outside this module. Every use case here
        // that takes it receives the same binding.
        return CreateSupportSessionUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            supportSessionRemoteRepo = supportSessionRemoteRepo,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper,
            supportSessionMapper = supportSessionMapper,
            uuidProvider = uuidProvider
        )
    }

    /**
     * Reads sessions through the remote repo and mapper only. It takes no local chat repo, unlike
     * create and delete.
     */
    @Provides
    @Singleton
    fun provideGetSupportSessionUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportSessionRemoteRepo: SupportSessionRemoteRepo,
        supportSessionMapper: SupportSessionMapper
    ): GetSupportSessionUseCase {
        // Shares the session remote repo and mapper singletons with the submit and create use
        // cases.
        return GetSupportSessionUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportSessionRemoteRepo = supportSessionRemoteRepo,
            supportSessionMapper = supportSessionMapper
        )
    }

    /**
     * Takes both the remote session repo and the local chat repo but no mapper. It works with both
     * stores without converting models.
     */
    @Provides
    @Singleton
    fun provideDeleteSupportSessionUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportSessionRemoteRepo: SupportSessionRemoteRepo,
        supportChatLocalRepo: SupportChatLocalRepo
    ): DeleteSupportSessionUseCase {
        // The local repo passed here is the same SupportChatLocalRepo singleton that the observe
        // use cases read from.
        return DeleteSupportSessionUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportSessionRemoteRepo = supportSessionRemoteRepo,
            supportChatLocalRepo = supportChatLocalRepo
        )
    }

    /**
     * Dagger ignores the method name. The binding key is the return type, so this provides
     * SendSupportSessionMessageUseCase, and a separate binding for
     * SubmitSupportSessionEventUseCase is defined above.
     */
    @Provides
    @Singleton
    fun providesSubmitSupportSessionEventUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        submitSupportSessionEventUseCase: SubmitSupportSessionEventUseCase,
        addZendeskCommentUseCase: AddZendeskCommentUseCase,
        uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper,
        uuidProvider: UUIDProvider,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
    ): SendSupportSessionMessageUseCase {
        // Fans out over three sending paths: session event submission, Zendesk comments and
        // Zendesk asset uploads. All three are singletons also held by
        // ResendSupportSessionMessageUseCaseImpl.
        return SendSupportSessionMessageUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            submitSupportSessionEventUseCase = submitSupportSessionEventUseCase,
            addZendeskCommentUseCase = addZendeskCommentUseCase,
            uploadZendeskAssetsUseCase = uploadZendeskAssetsUseCase,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper,
            uuidProvider = uuidProvider,
            currentZonedDateTimeProvider = currentZonedDateTimeProvider
        )
    }

    /**
     * Takes no dependencies. The one instance is injected into SupportSessionItemMapper,
     * SupportChatItemMapper and SelectedAttachmentMapperImpl.
     */
    @Provides
    @Singleton
    fun provideVideoDurationProvider(): VideoDurationProvider {
        // Because the binding key is the VideoDurationProvider interface, consumers can be given
        // another implementation by changing only this line.
        return VideoDurationProviderImp()
    }

    /**
     * Binds the DurationFormatter interface imported from the shared formatter package. Its
     * consumers are the same three mappers that take VideoDurationProvider.
     */
    @Provides
    @Singleton
    fun provideDurationFormatter(): DurationFormatter {
        // DurationFormatterImp is built with no arguments, so it takes nothing from the graph.
        return DurationFormatterImp()
    }

    /**
     * The local store for support chats. It is injected into 18 of the 24 use-case bindings in
     * this module, and as a singleton every reader and writer goes through this one object over
     * one GuestAppDatabase.
     */
    @Provides
    @Singleton
    fun provideSupportChatLocalRepo(
        database: GuestAppDatabase
    ): SupportChatLocalRepo {
        // GuestAppDatabase is resolved from outside this module. If it were unscoped, each call
        // here would still run only once, because this provider is @Singleton.
        return SupportChatLocalRepoImpl(
            database = database
        )
    }

    /**
     * Depends on CurrentZonedDateTimeProvider, so the mapper can read the current time. It is
     * shared by every use case here that takes SupportChatMapper.
     */
    @Provides
    @Singleton
    fun provideSupportChatMapper(
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
    ): SupportChatMapper {
        // One mapper instance serves the local, send, resend, observe and fetch paths, so all of
        // them map chat models through the same clock.
        return SupportChatMapper(
            currentZonedDateTimeProvider = currentZonedDateTimeProvider
        )
    }

    /**
     * Despite the method name, this binds SelectedAttachmentMapper.

     */
    @Provides
    @Singleton
    fun provideFileResultMapper(
        fileSystem: FileSystem,
        videoDurationProvider: VideoDurationProvider,
        durationFormatter: DurationFormatter,
        fileSizeFormatter: FilesizeFormatter
    ): SelectedAttachmentMapper {
        // Receives the same VideoDurationProvider and DurationFormatter singletons as the item
        // mappers. FileSystem is the binding also given to ZendeskTicketRemoteRepoImpl, and the
        // differing parameter spelling has no effect, since Dagger matches on the
        // FilesizeFormatter type.
        return SelectedAttachmentMapperImpl(
            fileSystem = fileSystem,
            videoDurationProvider = videoDurationProvider,
            durationFormatter = durationFormatter,
            fileSizeFormatter = fileSizeFormatter

        )
    }

    /**
     * Takes no dependencies. Its consumer in this module is MarkSupportChatAsReadUseCase, which
     * pairs it with PushNotificationManager.
     */
    @Provides
    @Singleton
    fun provideSupportPushNotificationIdProvider(): SupportPushNotificationIdProvider {
        // As a singleton, the id provider gives the same object to every consumer of
        // SupportPushNotificationIdProvider.
        return SupportPushNotificationIdProviderImpl()
    }

    /**
     * Besides direct consumers, this use case is injected into ObserveSupportChatsUseCase. The
     * chat-list stream is therefore built on top of this one message stream provider.
     */
    @Provides
    @Singleton
    fun provideObserveSupportChatMessagesUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper
    ): ObserveSupportChatMessagesUseCase {
        // Reads only from the local chat repo through the mapper, with no remote repo, so what it
        // observes is whatever the send and fetch use cases have written locally.
        return ObserveSupportChatMessagesUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper
        )
    }

    /**
     * Takes the same three collaborators as GetSupportChatUseCase, though the two are separate
     * bindings.
     */
    @Provides
    @Singleton
    fun provideObserveSupportChatUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper
    ): ObserveSupportChatUseCase {
        // Shares the local repo and mapper singletons with the other observe use cases.
        return ObserveSupportChatUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper
        )
    }

    /**
     * Depends on ObserveSupportChatMessagesUseCase, so Dagger builds that singleton first and
     * hands the same instance to this Impl.
     */
    @Provides
    @Singleton
    fun provideObserveSupportChatsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        observeSupportChatMessagesUseCase: ObserveSupportChatMessagesUseCase,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper
    ): ObserveSupportChatsUseCase {
        // GetReservationUseCase is passed alongside the local repo, so chat observation here also
        // has access to reservation data.
        return ObserveSupportChatsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            observeSupportChatMessagesUseCase = observeSupportChatMessagesUseCase,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper
        )
    }

    /**
     * Depends on MarkZendeskTicketAsReadUseCase, so Dagger builds that use case first. In turn,
     * this use case is injected into the send-session, resend and send-chat message use cases.
     */
    @Provides
    @Singleton
    fun provideAddZendeskCommentUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo,
        markZendeskTicketAsReadUseCase: MarkZendeskTicketAsReadUseCase
    ): AddZendeskCommentUseCase {
        // Both this use case and the mark-as-read use case it receives hold the same
        // ZendeskTicketRemoteRepo singleton.
        return AddZendeskCommentUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            zendeskTicketRemoteRepo = zendeskTicketRemoteRepo,
            markZendeskTicketAsReadUseCase = markZendeskTicketAsReadUseCase
        )
    }

    /**
     * Wraps the Retrofit proxy from provideSupportCaseService. Its consumers here are
     * FetchSupportCasesUseCase and CreateFollowUpTicketUseCase.
     */
    @Provides
    @Singleton
    fun providesSupportCaseRemoteRepo(
        supportCaseService: SupportCaseService
    ): SupportCaseRemoteRepo {
        // Since the repo is a singleton, both consumers share one wrapper over one proxy.
        return SupportCaseRemoteRepoImpl(
            supportCaseService = supportCaseService
        )
    }

    /**
     * Combines the remote case repo with local chat and task repos and their mappers.
     * FetchSupportChatDetailsUseCase injects it, so fetching chat details also builds this use
     * case.
     */
    @Provides
    @Singleton
    fun providesFetchSupportCasesUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportCaseRemoteRepo: SupportCaseRemoteRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper,
        taskLocalRepo: TaskLocalRepo,
        taskMapper: TaskMapper
    ): FetchSupportCasesUseCase {
        // TaskLocalRepo and TaskMapper come from outside this module and are also given to the
        // cleaning observer and the pending-task deletion use case.
        return FetchSupportCasesUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportCaseRemoteRepo = supportCaseRemoteRepo,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper,
            taskLocalRepo = taskLocalRepo,
            taskMapper = taskMapper
        )
    }

    /**
     * Depends on GetMessageActionsUseCase, bound further down, and Dagger builds it before this
     * provider runs.
     */
    @Provides
    @Singleton
    fun provideDeleteSupportSessionMessageUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getMessageActionsUseCase: GetMessageActionsUseCase,
        supportChatLocalRepo: SupportChatLocalRepo
    ): DeleteSupportSessionMessageUseCase {
        // The named arguments are in a different order from the function's parameters. Kotlin
        // matches them by name, so the order has no effect.
        return DeleteSupportSessionMessageUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportChatLocalRepo = supportChatLocalRepo,
            getMessageActionsUseCase = getMessageActionsUseCase
        )
    }

    /**
     * The widest sender: it takes the ticket repo directly in addition to the comment, upload and
     * session-event use cases that already wrap that repo. All of them are singletons, so they
     * hold the same repo instance.
     */
    @Provides
    @Singleton
    fun provideResendSupportSessionMessageUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        addZendeskCommentUseCase: AddZendeskCommentUseCase,
        uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
        submitSupportSessionEventUseCase: SubmitSupportSessionEventUseCase,
        zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
    ): ResendSupportSessionMessageUseCase {
        // Shares SupportChatMapper and CurrentZonedDateTimeProvider with
        // SendSupportChatMessageUseCaseImpl and SendSupportSessionMessageUseCaseImpl.
        return ResendSupportSessionMessageUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            addZendeskCommentUseCase = addZendeskCommentUseCase,
            uploadZendeskAssetsUseCase = uploadZendeskAssetsUseCase,
            submitSupportSessionEventUseCase = submitSupportSessionEventUseCase,
            zendeskTicketRemoteRepo = zendeskTicketRemoteRepo,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper,
            currentZonedDateTimeProvider = currentZonedDateTimeProvider
        )
    }

    /**
     * Reads from the local chat repo only. The same instance is injected into
     * DeleteSupportSessionMessageUseCaseImpl.
     */
    @Provides
    @Singleton
    fun provideGetMessageActionsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportChatLocalRepo: SupportChatLocalRepo
    ): GetMessageActionsUseCase {
        // The Impl comes from a session subpackage while the interface comes from
        // messageactions.arch, so this line joins the two.
        return GetMessageActionsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportChatLocalRepo = supportChatLocalRepo
        )
    }

    /**
     * Consumers in this module are the send-session, resend, send-chat and create-follow-up-ticket
     * use cases, and all four share this instance.
     */
    @Provides
    @Singleton
    fun providesUploadZendeskAssetsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo
    ): UploadZendeskAssetsUseCase {
        // Talks only to the ticket repo, so uploads from every sender go through
        // ZendeskTicketRemoteRepoImpl and its compression manager.
        return UploadZendeskAssetsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            zendeskTicketRemoteRepo = zendeskTicketRemoteRepo
        )
    }

    /**
     * The binding key is ObserveUnreadChatsCountUseCase, whatever the method's singular wording.
     */
    @Provides
    @Singleton
    fun provideObserveUnreadChatCountUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        supportChatLocalRepo: SupportChatLocalRepo
    ): ObserveUnreadChatsCountUseCase {
        // Combines the reservation lookup with the local chat repo, with no mapper, so it works on
        // local records directly.
        return ObserveUnreadChatsCountUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            supportChatLocalRepo = supportChatLocalRepo
        )
    }

    /**
     * Unlike the session sender, this chat sender takes no GetReservationUseCase or
     * SubmitSupportSessionEventUseCase but does take a Logger.
     */
    @Provides
    @Singleton
    fun provideSendSupportChatMessageUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        addZendeskCommentUseCase: AddZendeskCommentUseCase,
        uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper,
        uuidProvider: UUIDProvider,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
        logger: Logger
    ): SendSupportChatMessageUseCase {
        // Its Zendesk comment and upload collaborators are the same singletons used by the session
        // sender and the resend use case.
        return SendSupportChatMessageUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            addZendeskCommentUseCase = addZendeskCommentUseCase,
            uploadZendeskAssetsUseCase = uploadZendeskAssetsUseCase,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper,
            uuidProvider = uuidProvider,
            currentZonedDateTimeProvider = currentZonedDateTimeProvider,
            logger = logger
        )
    }

    /**
     * Combines the local chat repo, push notification clearing through the id provider, and remote
     * marking through MarkZendeskTicketAsReadUseCase.
     */
    @Provides
    @Singleton
    fun provideMarkSupportChatAsReadUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportChatLocalRepo: SupportChatLocalRepo,
        pushNotificationManager: PushNotificationManager,
        supportPushNotificationIdProvider: SupportPushNotificationIdProvider,
        markZendeskTicketAsReadUseCase: MarkZendeskTicketAsReadUseCase
    ): MarkSupportChatAsReadUseCase {
        // PushNotificationManager is resolved from outside this module, and the id provider comes
        // from provideSupportPushNotificationIdProvider above.
        return MarkSupportChatAsReadUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportChatLocalRepo = supportChatLocalRepo,
            pushNotificationManager = pushNotificationManager,
            supportPushNotificationIdProvider = supportPushNotificationIdProvider,
            markZendeskTicketAsReadUseCase = markZendeskTicketAsReadUseCase
        )
    }

    /**
     * Injected into three other bindings here: AddZendeskCommentUseCase,
     * MarkSupportChatAsReadUseCase and FetchSupportChatDetailsUseCase. All three share this
     * instance.
     */
    @Provides
    @Singleton
    fun provideMarkZendeskTicketAsReadUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo
    ): MarkZendeskTicketAsReadUseCase {
        // Depends only on the dispatchers and the ticket repo. It never takes a use case from this
        // module, so it cannot form a cycle with the three use cases that depend on it.
        return MarkZendeskTicketAsReadUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            zendeskTicketRemoteRepo = zendeskTicketRemoteRepo
        )
    }

    /**
     * Dagger ignores the method name, and the binding key is InvalidateZendeskCacheUseCase.
     */
    @Provides
    @Singleton
    fun provideInvalidateCacheUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo
    ): InvalidateZendeskCacheUseCase {
        // Invalidation goes through the shared ticket repo, so it applies to the same repo object
        // every other Zendesk use case reads through.
        return InvalidateZendeskCacheUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            zendeskTicketRemoteRepo = zendeskTicketRemoteRepo
        )
    }

    /**
     * Takes the same three collaborators as ObserveSupportChatUseCase, but it is a separate
     * binding under a different key.
     */
    @Provides
    @Singleton
    fun provideGetSupportChatUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper
    ): GetSupportChatUseCase {
        // AppCoroutineDispatchers is resolved by type from outside this module and passed to every
        // use-case Impl here.
        return GetSupportChatUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper
        )
    }

    /**
     * The deepest binding, with 13 parameters spanning reservations, support cases, cleanings,
     * inbox items, the user, Zendesk tickets and local chats. ZendeskSupportService depends on it,
     * so creating SupportService builds this entire subgraph.
     */
    @Provides
    @Singleton
    fun provideFetchSupportChatDetailsUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportProvider: SupportProvider,
        fetchReservationsUseCase: FetchReservationsUseCase,
        getReservationsUseCase: GetReservationsUseCase,
        fetchSupportCasesUseCase: FetchSupportCasesUseCase,
        fetchCleaningsUseCase: FetchCleaningsUseCase,
        fetchSupportCaseInboxItemsUseCase: FetchSupportCaseInboxItemsUseCase,
        markZendeskTicketAsReadUseCase: MarkZendeskTicketAsReadUseCase,
        getUserUseCase: GetUserUseCase,
        supportChatMapper: SupportChatMapper,
        supportChatLocalRepo: SupportChatLocalRepo,
        zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo,
        logger: Logger
    ): FetchSupportChatDetailsUseCase {
        // FetchSupportCasesUseCase and MarkZendeskTicketAsReadUseCase are built from providers in
        // this module. The reservation, cleaning, inbox and user use cases come from elsewhere.
        return FetchSupportChatDetailsUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportProvider = supportProvider,
            fetchReservationsUseCase = fetchReservationsUseCase,
            getReservationsUseCase = getReservationsUseCase,
            fetchSupportCasesUseCase = fetchSupportCasesUseCase,
            fetchCleaningsUseCase = fetchCleaningsUseCase,
            fetchSupportCaseInboxItemsUseCase = fetchSupportCaseInboxItemsUseCase,
            markZendeskTicketAsReadUseCase = markZendeskTicketAsReadUseCase,
            getUserUseCase = getUserUseCase,
            supportChatMapper = supportChatMapper,
            supportChatLocalRepo = supportChatLocalRepo,
            zendeskTicketRemoteRepo = zendeskTicketRemoteRepo,
            logger = logger
        )
    }

    /**
     * Wraps the app's general AnalyticsTracker in the support-specific tracker. This is a concrete
     * class binding, with no interface behind it.
     */
    @Provides
    @Singleton
    fun provideSupportAnalyticsTracker(analyticsTracker: AnalyticsTracker): SupportAnalyticsTracker {
        // The singleton scope gives every support screen one tracker wrapping the same
        // AnalyticsTracker binding.
        return SupportAnalyticsTracker(analyticsTracker = analyticsTracker)
    }

    /**
     * Its only consumer in this module is ChatInputItemMapper. Any other consumer elsewhere
     * receives the same instance.
     */
    @Provides
    @Singleton
    fun provideTimeslotProvider(
        timeFormatter: TimeFormatter
    ): SupportTimeslotProvider {
        // TimeFormatter here is the same binding given to the item mappers and SupportItemMapper.
        return SupportTimeslotProviderImpl(
            timeFormatter = timeFormatter
        )
    }

    /**
     * Creates follow-up tickets through the support case repo while using the Zendesk upload use
     * case for assets, so it touches both remote services.
     */
    @Provides
    @Singleton
    fun providesCreateFollowUpTicketUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
        supportCaseRemoteRepo: SupportCaseRemoteRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        supportChatMapper: SupportChatMapper,
        textResourceProvider: TextResourceProvider,
        uuidProvider: UUIDProvider
    ): CreateFollowUpTicketUseCase {
        // TextResourceProvider appears only in this provider in this module. UUIDProvider is
        // shared with the create-session and send use cases.
        return CreateFollowUpTicketUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            uploadZendeskAssetsUseCase = uploadZendeskAssetsUseCase,
            supportCaseRemoteRepo = supportCaseRemoteRepo,
            supportChatLocalRepo = supportChatLocalRepo,
            supportChatMapper = supportChatMapper,
            textResourceProvider = textResourceProvider,
            uuidProvider = uuidProvider
        )
    }

    /**
     * Takes ChargesRemoteRepo from the payments package, so pending-task deletion reaches a
     * payments remote as well as the local task and chat repos.
     */
    @Provides
    @Singleton
    fun providesDeletePendingTasksUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        chargesRemoteRepo: ChargesRemoteRepo,
        taskLocalRepo: TaskLocalRepo,
        supportChatLocalRepo: SupportChatLocalRepo
    ): DeletePendingTasksUseCase {
        // Shares TaskLocalRepo with FetchSupportCasesUseCaseImpl and the cleaning observer, and
        // shares SupportChatLocalRepo with most other use cases here.
        return DeletePendingTasksUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            chargesRemoteRepo = chargesRemoteRepo,
            taskLocalRepo = taskLocalRepo,
            supportChatLocalRepo = supportChatLocalRepo
        )
    }

    @Provides
    @Singleton
    fun provideSupportSessionService(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): SupportSessionService {
        // Retrofit.create returns a proxy that turns each annotated method of
        // SupportSessionService into an HTTP call using this Retrofit's base URL and client. The
        // singleton scope means the proxy is created once.
        return retrofit.create(SupportSessionService::class.java)
    }

    /**
     * Uses the same qualified Retrofit as the session service, so both services share its base URL
     * and client.
     */
    @Provides
    @Singleton
    fun provideSupportCaseService(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): SupportCaseService {
        // The resulting proxy is wrapped by SupportCaseRemoteRepoImpl in
        // providesSupportCaseRemoteRepo.
        return retrofit.create(SupportCaseService::class.java)
    }
}
