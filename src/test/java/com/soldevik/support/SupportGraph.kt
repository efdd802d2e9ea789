/*
 * Wires the support feature for tests by calling the same DI provider functions the app uses, in
 * an order where each object is built only from ones declared above it. Construction first signs
 * the sample guest in and selects "res-1001". It then builds the formatters, the file system and
 * compression, the Zendesk gateways and repository, and the chat, case and session use cases, all
 * sharing one local chat repository over the account database. Two helpers seed state:
 * openZendeskRequest creates a ticket through the same request gateway the repository uses, and
 * storeChat links a support case to such a ticket locally. NoWorkScheduler accepts background jobs
 * and drops them.
 */
package com.soldevik.support

import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.compression.CompressionModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.filesizeformatter.FilesizeFormatModule
import com.soldevik.guestapp.di.filesystem.FileSystemModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.pushnotification.PushNotificationModule
import com.soldevik.guestapp.di.support.SupportModule
import com.soldevik.guestapp.di.task.TaskModule
import com.soldevik.guestapp.di.textresource.TextResourceModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.timezone.TimezoneProviderImp
import com.soldevik.guestapp.di.uuid.UUIDModule
import com.soldevik.guestapp.di.zendesk.ZendeskModule
import com.soldevik.login.BackendRule
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.buildconfigprovider.BuildConfigLongFieldKey
import com.soldevik.support.models.ZendeskTicketStatus
import com.soldevik.support.models.createZendeskTicket
import androidx.work.ListenableWorker
import com.soldevik.synchronization.BackOffCriteria
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.synchronization.NetworkTypeCriteria
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.threeten.bp.Duration
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

/**
 * Test helper: the support classes built the way SupportModule, ZendeskModule and CompressionModule
 * build them, over [rule]'s account graph, with the sample guest signed in, "res-1001" selected and
 * the Zendesk stand-in initialised for the guest.
 */
class SupportGraph(rule: BackendRule) {
    /**
     * Every other dependency reaches the backend rule only through this account graph; its
     * dispatchers, app, settings, database, logger and authenticated Retrofit are reused rather
     * than rebuilt.
     */
    val account = rule.graph
    val dispatchers = account.dispatchers
    val app = account.app

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this block runs
     * after the three values above and before every provider call below. Everything built later
     * therefore sees a signed-in guest with a selected reservation, and runBlocking keeps the
     * constructor from returning until all three suspending steps finish.
     */
    init {
        runBlocking {
            rule.signIn()
            account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            account.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
    }

    val clock = ClockModule.provideCurrentZonedDateTimeProvider()
    val uuid = UUIDModule.providesUUIDProvider()
    private val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
    /**
     * One date and time pattern source, built from the same locale provider, feeds both the time
     * formatter and the date formatter below.
     */
    private val dateTimeInfo = LocaleModule.provideGetUserDateTimePattern(app, localeProvider)
    val timeFormatter = TimeFormatterModule.provideTimeFormatter(localeProvider, dateTimeInfo)
    val dateFormatter = DateFormatterModule.provideDateFormatter(localeProvider, dateTimeInfo)
    val timezoneProvider = TimezoneProviderImp(app.applicationContext)
    val filesizeFormatter = FilesizeFormatModule.provideFilesizeFormatter(app)
    val textResourceProvider = TextResourceModule.provideTextResourceProvider(app)
    /**
     * This single file system instance is shared with compression, the Zendesk repository and the
     * file pickers and attachment mappers in the tests, so a file written through one is found
     * through the others.
     */
    val fileSystem = FileSystemModule.provideFileSystem(app, filesizeFormatter, clock, dateFormatter, account.settings)
    /**
     * One frame calculator serves both the photo and the video compression use cases handed to the
     * manager below.
     */
    private val frameCalculator = CompressionModule.provideFrameDimensionsCalculator()
    val compressionManager = CompressionModule.provideCompressionManager(
        dispatchers, fileSystem,
        CompressionModule.provideCompressPhotoUseCase(dispatchers, fileSystem, CompressionModule.providePhotoCompressor(), frameCalculator),
        CompressionModule.provideCompressVideoUseCase(fileSystem, frameCalculator),
    )

    // Zendesk, as ZendeskModule builds it; the provider is initialised for the signed-in guest.
    val supportProvider = ZendeskModule.provideSupportProvider(app, account.settings).apply { initialize("AM3001") }
    /**
     * The same request gateway is handed to the ticket repository and used directly by
     * openZendeskRequest, so tickets opened by the helper can be read and commented on through
     * zendesk.
     */
    val requestGateway = ZendeskModule.provideRequestProviderGateway()
    val uploadGateway = ZendeskModule.provideUploadProviderGateway()
    /**
     * One attachment mapper instance is passed both to the comment mapper and to the repository
     * itself.
     */
    private val attachmentMapper = SupportModule.provideZendeskAttachmentMapper()
    val zendesk = SupportModule.provideZendeskTicketRemoteRepo(
        fileSystem, SupportModule.provideZendeskTicketMapper(), SupportModule.provideZendeskCommentMapper(attachmentMapper),
        attachmentMapper, requestGateway, uploadGateway, compressionManager, account.settings, account.logger,
    )

    /**
     * The one local chat repository over the account database; every use case below and both
     * helpers read and write through it, so a chat stored by storeChat or fetchCases is what the
     * observers and senders see.
     */
    val chats = SupportModule.provideSupportChatLocalRepo(account.database)
    val chatMapper = SupportModule.provideSupportChatMapper(clock)
    val analytics = SupportModule.provideSupportAnalyticsTracker(account.analyticsTracker)
    /**
     * markTicketRead is built first because both addComment and markChatRead take it.
     */
    val markTicketRead = SupportModule.provideMarkZendeskTicketAsReadUseCase(dispatchers, zendesk)
    val addComment = SupportModule.provideAddZendeskCommentUseCase(dispatchers, zendesk, markTicketRead)
    val uploadAssets = SupportModule.providesUploadZendeskAssetsUseCase(dispatchers, zendesk)
    /**
     * Sending a chat message combines addComment and uploadAssets for the remote side with chats
     * and chatMapper for the stored copy; uuid and clock are passed in as well.
     */
    val sendChatMessage = SupportModule.provideSendSupportChatMessageUseCase(
        dispatchers, addComment, uploadAssets, chats, chatMapper, uuid, clock, account.logger,
    )
    val markChatRead = SupportModule.provideMarkSupportChatAsReadUseCase(
        dispatchers, chats, PushNotificationModule.providePushNotificationManager(app),
        SupportModule.provideSupportPushNotificationIdProvider(), markTicketRead,
    )
    val observeMessages = SupportModule.provideObserveSupportChatMessagesUseCase(dispatchers, chats, chatMapper)
    /**
     * observeChats takes observeMessages, so it must be declared after it.
     */
    val observeChats = SupportModule.provideObserveSupportChatsUseCase(
        dispatchers, account.getReservation, observeMessages, chats, chatMapper,
    )
    val unreadCount = SupportModule.provideObserveUnreadChatCountUseCase(dispatchers, account.getReservation, chats)
    val getMessageActions = SupportModule.provideGetMessageActionsUseCase(dispatchers, chats)
    /**
     * deleteMessage takes getMessageActions, which is why that use case is built just above.
     */
    val deleteMessage = SupportModule.provideDeleteSupportSessionMessageUseCase(dispatchers, getMessageActions, chats)

    // support cases and sessions, over the backend stand-in
    private val caseRemoteRepo = SupportModule.providesSupportCaseRemoteRepo(
        SupportModule.provideSupportCaseService(account.authenticatedRetrofit)
    )
    /**
     * Fetching cases gets its own task repository and task mapper; the repository is a new
     * instance over account.database.
     */
    val fetchCases = SupportModule.providesFetchSupportCasesUseCase(
        dispatchers, caseRemoteRepo, chats, chatMapper,
        TaskModule.provideTaskLocalRepo(account.database), TaskModule.provideTaskMapper(),
    )
    /**
     * Follow-up tickets go through the case repository above and are stored locally through chats
     * and chatMapper.
     */
    val createFollowUp = SupportModule.providesCreateFollowUpTicketUseCase(
        dispatchers, uploadAssets, caseRemoteRepo, chats, chatMapper, textResourceProvider, uuid,
    )
    /**
     * One session repository is shared by the create, get, delete and submit-event use cases
     * below.
     */
    private val sessionRemoteRepo = SupportModule.provideSupportSessionRemoteRepo(
        SupportModule.provideSupportSessionService(account.authenticatedRetrofit)
    )
    private val sessionMapper = SupportModule.provideSupportSessionMapper()
    val createSession = SupportModule.provideCreateSupportSessionUseCase(
        dispatchers, account.getReservation, sessionRemoteRepo, chats, chatMapper, sessionMapper, uuid,
    )
    val getSession = SupportModule.provideGetSupportSessionUseCase(dispatchers, sessionRemoteRepo, sessionMapper)
    val deleteSession = SupportModule.provideDeleteSupportSessionUseCase(dispatchers, sessionRemoteRepo, chats)
    val submitEvent = SupportModule.provideSubmitSupportSessionEventUseCase(dispatchers, sessionRemoteRepo, sessionMapper)
    /**
     * Built by providesSubmitSupportSessionEventUseCase and kept apart from submitEvent above,
     * which it takes along with addComment and uploadAssets.
     */
    val sendSessionMessage = SupportModule.providesSubmitSupportSessionEventUseCase(
        dispatchers, account.getReservation, submitEvent, addComment, uploadAssets, chats, chatMapper, uuid, clock,
    )
    /**
     * Resending takes zendesk directly, in addition to addComment, uploadAssets and submitEvent.
     */
    val resendSessionMessage = SupportModule.provideResendSupportSessionMessageUseCase(
        dispatchers, addComment, uploadAssets, submitEvent, zendesk, chats, chatMapper, clock,
    )

    /** Stores a chat for Zendesk ticket [ticketId], as a sync of the ticket does. */
    fun storeChat(supportCaseId: String, ticketId: String, reservationId: String = "res-1001", read: Boolean = true) =
        runBlocking {
            // The ticket carries booking code "BK-1001", the same value openZendeskRequest writes
            // into its booking code field, and OPEN status; reservationId defaults to the
            // reservation selected at construction.
            val ticket = createZendeskTicket(ticketId = ticketId, bookingCode = "BK-1001", status = ZendeskTicketStatus.OPEN.value)
            // Only the local repository is written here; nothing is created on the Zendesk side.
            chats.addChat(chatMapper.toSupportChatEntity(supportCaseId, ticket, reservationId, read))
        }

    /** Opens a Zendesk request for the guest's booking, as the backend does for a case; returns its id. */
    fun openZendeskRequest(description: String): String {
        // Filled in by the callback below; it stays null for as long as onSuccess has not run.
        var id: String? = null
        requestGateway.createRequest(
            CreateRequest().apply {
                this.description = description
                // Both custom field ids are read from build config settings: the visibility field
                // is set to true and the booking code field to "BK-1001".
                customFields = listOf(
                    CustomField(account.settings.get(BuildConfigLongFieldKey.ZendeskIsVisibleField), true),
                    CustomField(account.settings.get(BuildConfigLongFieldKey.ZendeskBookingCodeField), "BK-1001"),
                )
            },
            object : ZendeskCallback<Request>() {
                override fun onSuccess(response: Request) { id = response.id }
                // error(...) throws IllegalStateException from inside the callback, so a failed
                // request fails the test instead of leaving id unset.
                override fun onError(error: ErrorResponse?) = error("createRequest failed")
            },
        )
        // The non-null assertion holds only when the gateway calls onSuccess before createRequest
        // returns; if the callback came later, id would still be null here and this line would
        // throw NullPointerException.
        return id!!
    }
}

/** Test helper: a background scheduler that runs nothing; the landing's charge request sync is not under test. */
object NoWorkScheduler : BackgroundScheduler {
    /**
     * post ignores every argument and returns Unit, so nothing is enqueued or run, whatever the
     * task, delay or criteria.
     */
    override fun <T : ListenableWorker> post(
        task: KClass<T>,
        params: Map<String, Any>,
        shouldSetUpServices: Boolean,
        initialDelay: Duration,
        networkTypeCriteria: NetworkTypeCriteria,
        additionalTags: List<String>,
        backOffCriteria: BackOffCriteria,
        expedited: Boolean,
    ) = Unit
}
