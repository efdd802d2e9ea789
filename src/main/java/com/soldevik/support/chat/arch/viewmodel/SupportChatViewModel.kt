/*
 * Drives the support chat screen by turning UI intents into state updates and one-off UI events.
 * handleLoadData reads the tasks once to decide how to mark the chat read and whether to fetch
 * details. It then combines the chat, messages, inbox item, tasks, cleaning configuration and
 * follow-up creation context into the screen's items, buttons and input flags. Attachments from
 * the file picker, camera or gallery collect in selectedAttachments, within MAX_FILE_SELECTIONS,
 * and are cleared when a message is sent. A send goes to the message use case, or to a follow-up
 * ticket use case while a follow-up context holds Data; follow-up progress is pushed back through
 * onFollowUpCreationFlow.
 */
package com.soldevik.support.chat.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.compression.CompressionManager
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.filesystem.FileSystem
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter
import com.soldevik.inbox.arch.ObserveInboxItemUseCase
import com.soldevik.interactor.produce
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.R
import com.soldevik.support.analytics.ChatInputAction
import com.soldevik.support.analytics.SupportAnalyticsTracker
import com.soldevik.support.analytics.SupportFollowUpFailedAction
import com.soldevik.support.analytics.SupportFollowUpOverflowAction
import com.soldevik.support.analytics.SupportFollowUpOverflowType
import com.soldevik.support.analytics.SupportPageViewTitle
import com.soldevik.support.arch.FetchSupportChatDetailsUseCase
import com.soldevik.support.arch.MarkSupportChatAsReadUseCase
import com.soldevik.support.arch.SendSupportChatMessageUseCase
import com.soldevik.support.cases.arch.CreateFollowUpTicketUseCase
import com.soldevik.support.cases.models.SupportCaseStatus
import com.soldevik.support.cases.models.statusesWithChatInput
import com.soldevik.support.cleaning.arch.CreateCleaningFollowUpTicketUseCase
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.models.AttachmentToSend
import com.soldevik.support.session.arch.ObserveSupportChatMessagesUseCase
import com.soldevik.support.session.arch.ObserveSupportChatUseCase
import com.soldevik.support.session.arch.viewmodel.FileResult
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment
import com.soldevik.support.session.models.FAILED_MESSAGE_STATUSES
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.SupportChatAttachment
import com.soldevik.support.session.models.SupportChatMessage
import com.soldevik.support.session.models.SupportChatType
import com.soldevik.support.session.models.getActiveTicketId
import com.soldevik.support.session.models.isCleaning
import com.soldevik.support.session.ui.items.MessageAttachment
import com.soldevik.support.session.ui.items.SelectedAttachmentMapper
import com.soldevik.support.session.ui.items.SupportChatItemMapper
import com.soldevik.support.task.analytics.TaskAnalyticTaskTappedSource
import com.soldevik.support.task.analytics.TaskAnalyticTaskTappedType
import com.soldevik.support.task.analytics.TaskAnalyticsTracker
import com.soldevik.support.task.arch.ObserveTasksUseCase
import com.soldevik.support.task.models.Task
import com.soldevik.support.task.models.TaskStatus
import com.soldevik.support.task.models.isCleaning
import com.soldevik.text.linkify.LinkifyTag
import com.soldevik.text.linkify.LinkifyTagMapper
import com.soldevik.textresource.TextResourceProvider
import com.soldevik.thumbnails.ImageThumbnailCreator
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import com.soldevik.coroutines.enhancedCombine
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The handlers for intents that need the loaded chat return early while supportChat is null, so
 * they do nothing until the combine started by LoadData has emitted at least once.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class SupportChatViewModel @Inject constructor(
    private val internalViewModelCommunicator: InternalViewModelCommunicator,
    private val fetchSupportChatDetailsUseCase: FetchSupportChatDetailsUseCase,
    private val observeSupportChatUseCase: ObserveSupportChatUseCase,
    private val observeSupportChatMessagesUseCase: ObserveSupportChatMessagesUseCase,
    private val observeTasksUseCase: ObserveTasksUseCase,
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val observeInboxItemUseCase: ObserveInboxItemUseCase,
    private val sendSupportChatMessageUseCase: SendSupportChatMessageUseCase,
    internal val markSupportChatAsReadUseCase: MarkSupportChatAsReadUseCase,
    private val getReservationUseCase: GetReservationUseCase,
    private val createFollowUpTicketUseCase: CreateFollowUpTicketUseCase,
    private val createCleaningFollowUpTicketUseCase: CreateCleaningFollowUpTicketUseCase,
    private val textResourceProvider: TextResourceProvider,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    internal val supportChatItemMapper: SupportChatItemMapper,
    private val selectedAttachmentMapper: SelectedAttachmentMapper,
    private val fileSystem: FileSystem,
    private val imageThumbnailCreator: ImageThumbnailCreator,
    private val compressionManager: CompressionManager,
    private val filesizeFormatter: FilesizeFormatter,
    internal val supportAnalyticsTracker: SupportAnalyticsTracker,
    private val logger: Logger,
    private val taskAnalyticsTracker: TaskAnalyticsTracker,
) : BaseViewModel<SupportChatState, SupportChatIntent, SupportChatUIEvent>() {

    private val tag = "SupportChatViewModel"
    // Holds the latest chat from the combine in handleLoadData and is overwritten on every
    // emission; it stays null before the first emission.
    internal var supportChat: SupportChat? = null
    // Holds the file created in handleClickCamera across the camera round trip, so
    // handlePhotoCaptured can attach it and then clear it; a repeated PhotoCaptured therefore does
    // nothing.
    private var photoFile: File? = null
    // Assigned only when onFollowUpCreationFlow starts being collected; it records the context in
    // onFollowUpCreationContext and sends it into that collection, which makes the combine
    // re-render.
    private lateinit var emitFollowUpCreationContext: suspend (OnFollowUpCreationContext) -> Unit

    // Read synchronously by isInFollowUpFlow, createFollowUp and the retry handler; NoData means
    // no follow-up is being composed or sent.
    internal var onFollowUpCreationContext: OnFollowUpCreationContext = OnFollowUpCreationContext.NoData
    // The body runs for each collector, and each run replaces emitFollowUpCreationContext with a
    // lambda bound to that collector's channel.
    private val onFollowUpCreationFlow: Flow<OnFollowUpCreationContext> = channelFlow {
        emitFollowUpCreationContext = { context ->
            onFollowUpCreationContext = context
            send(context)
        }
        // Sends the current context first, so the combine gets a starting value for this source
        // without waiting for a follow-up event.
        trySendBlocking(onFollowUpCreationContext)
        // Keeps the channel open until the collector is cancelled; without it the block would
        // finish after the first value and later sends through the lambda would fail.
        awaitClose()
    }
    // Set only by handleClickFollowUpCancel and never reset, so once the guest declines,
    // getShowFollowUpPrompt stays false for the life of this view model.
    private var followUpDismissed: Boolean = false

    init {
        // Lets other view models start a follow-up by posting true under AutoStartFollowUpFlow;
        // false values are ignored, and an error is passed to onException and ends this
        // observation.
        internalViewModelCommunicator.observe<Boolean>(AutoStartFollowUpFlow)
            .onEach { autoStart ->
                if (autoStart) {
                    startFollowUp()
                }
            }
            .catch { onException(it) }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Upper file size in bytes, passed to the file picker and formatted into the too-large
         * snackbar text.
         */
        const val MAX_FILE_SIZE = 50000000
        /**
         * Cap on selected attachments; getMaxAdditionalAttachments subtracts the current count, so
         * with 3 selected the picker may return at most 2 more.
         */
        const val MAX_FILE_SELECTIONS = 5
    }

    // True from startFollowUp until createFollowUp succeeds and emits NoData; after a failure it
    // stays true, so the next send and the retry still take the follow-up path.
    internal fun isInFollowUpFlow(): Boolean {
        return onFollowUpCreationContext is OnFollowUpCreationContext.Data
    }

    // Starts with the toolbar title, an empty message, empty lists and false flags; the combine in
    // handleLoadData fills in the chat content later.
    override fun initialState() = SupportChatState(
        TextResource.fromStringId(
            R.string.support_chat_toolbar_title,
        ),
        TextResource.fromText(""),
        null,
        false,
        emptyList(),
        emptyList(),
        emptyList(),
        false,
        false,
        null,
        false,
    )

    @Suppress("LongMethod")
    override suspend fun handleIntent(intent: SupportChatIntent) {
        // Suspending handlers finish inside this call, while markAsRead, fetchDetails and
        // processImage launch their own coroutines and return before those finish.
        when (intent) {

            is LoadData -> handleLoadData(intent.supportCaseId)

            is OpenLink -> handleOpenLink(intent.linkifyTag, intent.link)

            is ChangeMessage -> handleChangeMessage(intent.message)

            ClickOpenFilePicker -> handleClickOpenFilePicker()

            is AttachSelectedFiles -> handleAttachSelectedFiles(intent.fileResults)

            ReceivedTooLargeFile -> handleReceivedTooLargeFile()

            is RemoveSelectedAttachment -> handleRemoveSelectedAttachment(intent.attachment)

            ClickCamera -> handleClickCamera()

            PhotoCaptured -> handlePhotoCaptured()

            ClickImageGallery -> handleClickImageGallery()

            is SelectedFromGallery -> handleSelectedFromGallery(intent.uri)

            is PreviewAttachment -> handlePreviewAttachment(intent.messageAttachment)

            is Send -> handleSend(message = intent.message)

            is Resend -> handleResend(messageId = intent.messageId)

            is OpenMessageActions -> handleOpenMessageActions(intent.messageId)

            ClickFollowUpCancel -> handleClickFollowUpCancel()

            ClickFollowUp -> handleClickFollowUp()

            ClickRetryFollowUp -> handleClickRetryFollowUp()

            OpenFollowUpMessageActions -> handleOpenFollowUpMessageActions()

            ClickBack -> handleClickBack()

            OpenTasksList -> handleOpenTasksList()

            is OpenTaskSheet -> handleOpenTaskSheet(intent.task)
        }
    }

    // A null id ends the call before the page view is tracked and before anything is observed.
    private suspend fun handleLoadData(supportCaseId: String?) {
        supportCaseId ?: return
        supportAnalyticsTracker.pageView(SupportPageViewTitle.SUPPORT_CHAT)

        // Takes a single snapshot of the tasks, since marking as read and fetching need a decision
        // before the continuous observation below starts.
        val tasks = observeTasksFlow(supportCaseId).first()
        // For example, a cleaning task with status PENDING makes this true, while a cleaning task
        // with any other status does not.
        val isPendingCleaning = tasks.any { it.isCleaning && it.status == TaskStatus.PENDING }
        // Launched and not awaited, so loading continues while the chat is marked as read.
        markAsRead(supportCaseId, isPendingCleaning)
        // No details are fetched while a cleaning task is pending; the observed flows below still
        // emit whatever is stored.
        if (!isPendingCleaning) fetchDetails(supportCaseId)
        // A failed reservation lookup throws out of handleIntent before the combine starts, so the
        // screen keeps its initial state; the timezone is read only once for all emissions.
        val timezone = getReservationUseCase(Unit).getOrThrow().property.timezone

        // Combines all chat sources into the screen state
        enhancedCombine(
            observeSupportChatFlow(supportCaseId),
            observeSupportChatMessagesFlow(supportCaseId),
            observeInboxItemUseCase.produce(),
            observeTasksFlow(supportCaseId),
            observeCleaningConfigurationUseCase.produce(),
            onFollowUpCreationFlow,
        ) { chat, messages, inboxItem, currentTasks, cleaningConfiguration, followUpCreationContext ->
            supportChat = chat
            // Computed once per emission because each call writes a log line. getHideChatInput
            // still evaluates it again. Once the guest has started a follow-up the prompt gives way
            // to the input.
            val showFollowUpPrompt = followUpCreationContext is OnFollowUpCreationContext.NoData && chat.getShowFollowUpPrompt()
            // A missing cleaning configuration falls back to CleaningTimeFrame.DEFAULT and an
            // empty list of cleaning days when the items are mapped.
            val cleaningDetails = cleaningConfiguration.configuration
            // The copy starts from the latest state, so the typed message and selected attachments
            // survive each re-render.
            emitStateSafe {
                // Each emission recomputes hideChatInput and overflowMessage from the chat and
                // followUpDismissed, which replaces the values handleClickFollowUpCancel set
                // directly.
                it.copy(
                    items = supportChatItemMapper.map(
                        messages,
                        currentTasks,
                        inboxItem,
                        followUpCreationContext,
                        timezone,
                        chat.isCleaning,
                        cleaningDetails?.timeFrame ?: CleaningTimeFrame.DEFAULT,
                        cleaningDetails?.cleaningDays ?: emptyList(),
                    ),
                    tasksButtonTitle = currentTasks.buildTasksButtonTitle(),
                    overflowMessage = buildOverflowMessage(showFollowUpPrompt, chat),
                    hideChatInput = chat.getHideChatInput(),
                    shouldDisableChatInput = chat.shouldDisableChatInput(followUpCreationContext),
                )
            }
        }
            .catch { onException(it) }
            .launchIn(viewModelScope)
    }

    // Returns a title only when at least one task is not PENDING, and the count covers every task:
    // one pending and one non-pending task give a title for 2, while all pending or none give
    // null.
    internal fun List<Task>.buildTasksButtonTitle(): TextResource? {
        if (any { it.status != TaskStatus.PENDING } && isNotEmpty()) {
            return TextResource.fromStringId(R.string.support_chat_view_tasks_button_title, size)
        }
        return null
    }

    // Returns null when the prompt is hidden; otherwise it picks the cleaning or chat wording from
    // the chat type.
    internal fun buildOverflowMessage(shouldShowFollowUpPrompt: Boolean, chat: SupportChat): TextResource? {
        if (!shouldShowFollowUpPrompt) return null
        return when (chat.supportChatType) {
            SupportChatType.CLEANING ->
                TextResource.fromStringId(R.string.support_chat_cleaning_follow_up_overflow_title)

            SupportChatType.CHAT ->
                TextResource.fromStringId(R.string.support_chat_follow_up_overflow_title)
        }
    }

    // Runs in its own coroutine, so a failure reaches loggingExceptionHandler and not the caller.
    private fun markAsRead(supportCaseId: String, isPendingCleaning: Boolean) {
        viewModelScope.launch(loggingExceptionHandler) {
            markSupportChatAsReadUseCase(
                MarkSupportChatAsReadUseCase.Params(supportCaseId, isPendingCleaning),
            )
        }
    }

    // Looks up the reservation inside the launched coroutine, so a failed lookup here also goes
    // only to loggingExceptionHandler.
    private fun fetchDetails(supportCaseId: String) {
        viewModelScope.launch(loggingExceptionHandler) {
            val reservationId = getReservationUseCase(Unit).getOrThrow().id
            fetchSupportChatDetailsUseCase(
                FetchSupportChatDetailsUseCase.Params.FetchChatBySupportCaseId(reservationId, supportCaseId),
            )
        }
    }

    // Unknown tags map to UNDEFINED and are ignored.
    private fun handleOpenLink(linkifyTag: String, link: String) {
        when (LinkifyTagMapper.fromValue(linkifyTag)) {
            LinkifyTag.URL -> emitPersistedUIEvent(OpenBrowser(link))
            LinkifyTag.PHONE_NUMBER -> emitPersistedUIEvent(CallPhone(link))
            LinkifyTag.EMAIL -> emitPersistedUIEvent(OpenEmail(link))
            LinkifyTag.UNDEFINED -> {}
        }
    }

    private fun handleChangeMessage(message: String) {
        // Keeps the typed text in state so the field shows it and clearChatInput can reset it;
        // handleSend takes its text from the intent, not from here.
        emitStateSafe { it.copy(message = TextResource.fromText(message)) }
    }

    private fun handleClickOpenFilePicker() {
        supportAnalyticsTracker.trackChatInputAction(ChatInputAction.FILE_PICKER)
        // For example, with 5 already selected the result is 0, and a snackbar asks the guest to
        // remove one instead of opening the picker.
        val availableSelectedAttachmentsSize = getMaxAdditionalAttachments()
        if (availableSelectedAttachmentsSize >= 1) {
            emitPersistedUIEvent(
                NavigateToFilePicker(availableSelectedAttachmentsSize, MAX_FILE_SIZE),
            )
        } else {
            showRemoveAttachment()
        }
    }
    // The cap is not checked here: it depends on the count passed in NavigateToFilePicker, and
    // distinct only drops entries equal to ones already selected.
    private fun handleAttachSelectedFiles(fileResults: List<FileResult>) {
        val selectedAttachments = selectedAttachmentMapper.mapToSelectedAttachment(fileResults)
        emitStateSafe {
            it.copy(
                selectedAttachments = (it.selectedAttachments + selectedAttachments)
                    .distinct(),
            )
        }
    }

    // Shows the limit as a formatted size built from MAX_FILE_SIZE, so the message follows any
    // change to that constant.
    private fun handleReceivedTooLargeFile() {
        val errorText = TextResource.fromStringId(
            R.string.support_file_exceeds_limit,
            filesizeFormatter.format(MAX_FILE_SIZE.toLong()),
        )
        emitPersistedUIEvent(ShowSnackBar(errorText, SnackbarStyle.NEGATIVE))
    }

    private fun handleRemoveSelectedAttachment(attachment: SelectedAttachment) {
        emitStateSafe {
            // Removes every selected entry equal to the given attachment.
            state -> state.copy(selectedAttachments = state.selectedAttachments.filter { it != attachment })
        }
    }

    private fun handleClickCamera() {
        supportAnalyticsTracker.trackChatInputAction(ChatInputAction.CAMERA)
        // Checks the limit before a file is created, so no photo file is made when the selection
        // is full.
        if (getMaxAdditionalAttachments() < 1) {
            return showRemoveAttachment()
        }

        // When createPhoto returns null, the call returns before the assignment, so photoFile
        // keeps its earlier value and no camera event is sent.
        photoFile = fileSystem.createPhoto() ?: return
        // The camera app gets a URI string for the file, while the File itself stays in photoFile
        // for attaching later.
        val fileUri = fileSystem.getFileUriForExternalUseAsString(requireNotNull(photoFile))
        emitPersistedUIEvent(TakePhoto(fileUri))
    }

    private fun handlePhotoCaptured() {
        // Copies the file into a local value so the field can be cleared after attaching.
        val photoFile = this.photoFile ?: return
        // Thumbnail creation runs before attaching, but compression is launched and can finish
        // after the attachment is already in state.
        processImage(photoFile.name)
        attachImage(photoFile)
        this.photoFile = null
    }

    private fun handleClickImageGallery() {
        supportAnalyticsTracker.trackChatInputAction(ChatInputAction.IMAGE_GALLERY)
        if (getMaxAdditionalAttachments() < 1) {
            return showRemoveAttachment()
        }

        emitPersistedUIEvent(OpenGallery)
    }

    private fun handleSelectedFromGallery(uri: String) {
        // A URI that does not resolve to a file is ignored without any message.
        val file = fileSystem.getExternalFile(uri = uri) ?: return
        processImage(file.name)
        attachImage(file = file)
    }

    // Both steps work on the file name; the thumbnail is created in this call, while a compression
    // failure is only logged.
    private fun processImage(fileName: String) {
        imageThumbnailCreator.create(fileName)
        viewModelScope.launch(loggingExceptionHandler) {
            compressionManager.compress(fileName)
        }
    }

    // Adds the image without distinct and without a count check; the limit was checked before the
    // camera or gallery was opened.
    private fun attachImage(file: File) {
        val thumbnailFileUri = fileSystem.getThumbnailUriAsString(file.name)
        emitStateSafe {
            val fileAttachment = SelectedAttachment.Image(
                filePath = file.path,
                fileName = file.name,
                thumbnailUri = thumbnailFileUri,
            )
            // The thumbnail URI is derived from the file name, so it matches what processImage
            // created.
            it.copy(selectedAttachments = it.selectedAttachments + fileAttachment)
        }
    }

    private fun showRemoveAttachment() {
        val exceedTitle =
            TextResource.fromStringId(R.string.support_chat_remove_one_attachment)
        // Uses the neutral style, unlike the negative style of the too-large file message.
        emitPersistedUIEvent(ShowSnackBar(exceedTitle, SnackbarStyle.NEUTRAL))
    }

    private fun getMaxAdditionalAttachments(): Int = MAX_FILE_SELECTIONS - currentState.selectedAttachments.size

    // Picks the preview event from the attachment kind; only video previews also receive the file
    // name.
    private fun handlePreviewAttachment(messageAttachment: MessageAttachment) {
        when (messageAttachment) {
            is MessageAttachment.File ->
                emitPersistedUIEvent(PreviewFile(uri = messageAttachment.fileUri))

            is MessageAttachment.Image ->
                emitPersistedUIEvent(PreviewImage(uri = messageAttachment.fileUri))

            is MessageAttachment.Video ->
                emitPersistedUIEvent(
                    PreviewVideo(
                        uri = messageAttachment.fileUri,
                        fileName = messageAttachment.fileName,
                    ),
                )
        }
    }

    private fun observeSupportChatFlow(supportCaseId: String): Flow<SupportChat> {
        val params = ObserveSupportChatUseCase.Params(supportCaseId)
        return observeSupportChatUseCase.produce(params)
    }

    private fun observeSupportChatMessagesFlow(supportCaseId: String): Flow<List<Pair<SupportChatMessage, List<SupportChatAttachment>>>> {
        val params = ObserveSupportChatMessagesUseCase.Params(supportCaseId)
        return observeSupportChatMessagesUseCase.produce(params)
    }

    // Turns a null task list into an empty one, so callers can use any and size directly.
    private fun observeTasksFlow(supportCaseId: String): Flow<List<Task>> = observeTasksUseCase
        .produce(params = ObserveTasksUseCase.Params.GetBySupportCaseId(supportCaseId))
        .map { it.orEmpty() }

    private suspend fun handleSend(message: String) {
        // Without a loaded chat or an active ticket the call returns before the input is cleared,
        // so the typed text stays.
        val supportChat = this.supportChat ?: return
        val ticketId = supportChat.getActiveTicketId() ?: return
        // Snapshot taken before clearChatInput empties the state, so the attachments are still
        // available for the send.
        val selectedAttachments = currentState.selectedAttachments
        // Clears the input before sending, so the field resets at once whatever the send takes.
        clearChatInput()
        if (isInFollowUpFlow()) {
            createFollowUp(
                supportChat = supportChat,
                message = message,
                selectedAttachments = selectedAttachments,
            )
        } else {
            val attachmentToSend = selectedAttachmentMapper.mapToAttachment(selectedAttachments)
            // A blank message with attachments is sent with a text describing the attachments
            val messageText = if (message.isBlank() && attachmentToSend.isNotEmpty()) {
                // For example, a blank message with 2 attachments is sent as the plural text for
                // 2.
                textResourceProvider.provideText(
                    TextResource.fromPluralStringId(
                        R.plurals.support_chat_attachments,
                        attachmentToSend.size,
                    ),
                )
            } else {
                // A typed message is sent trimmed of surrounding whitespace.
                message.trim()
            }
            // The case id comes from the loaded chat, not from the LoadData intent.
            SendSupportChatMessageUseCase.Params.NewMessage(
                message = messageText,
                attachments = attachmentToSend,
                supportCaseId = supportChat.supportCaseId,
                ticketId = ticketId,
            ).let { sendSupportChatMessageUseCase(it) }
        }
    }

    private fun clearChatInput() {
        emitStateSafe {
            it.copy(message = TextResource.fromText(""), selectedAttachments = emptyList())
        }
    }

    // Only the message id, case id and ticket id are passed; the message text is not supplied
    // here.
    private suspend fun handleResend(messageId: String) {
        val supportChat = this.supportChat ?: return
        val ticketId = supportChat.getActiveTicketId() ?: return
        val supportCaseId = this.supportChat?.supportCaseId ?: return
        SendSupportChatMessageUseCase.Params.FailedMessage(
            messageId = messageId,
            supportCaseId = supportCaseId,
            ticketId = ticketId,
        ).let { sendSupportChatMessageUseCase(it) }
    }

    // Expects onFollowUpCreationContext to hold Data, which isInFollowUpFlow or the retry handler
    // ensures; the context moves to SENDING, then to NoData on success or to FAILED_GUEST_APP with
    // the message kept.
    private suspend fun createFollowUp(
        supportChat: SupportChat,
        message: String,
        selectedAttachments: List<SelectedAttachment>,
    ) {
        // Returns before any state change when the chat has no active ticket.
        val activeTicketId = supportChat.getActiveTicketId() ?: return
        val sendingContext = (onFollowUpCreationContext as OnFollowUpCreationContext.Data).copy(
            userMessage = message,
            messageStatus = MessageStatus.SENDING,
            selectedAttachments = selectedAttachments,
        )
        // Emitting SENDING makes shouldDisableChatInput true on the next combine pass, because
        // SENDING is added to the disabling statuses.
        emitFollowUpCreationContext(sendingContext)

        val attachments = selectedAttachmentMapper.mapToAttachment(selectedAttachments)

        val followUpContext = try {
            dispatchCreateFollowUpUseCase(
                activeTicketId = activeTicketId,
                supportCaseId = supportChat.supportCaseId,
                isCleaning = supportChat.isCleaning,
                message = message,
                attachments = attachments,
            )
            // Enables the input at once instead of waiting for the combine to react to NoData.
            emitStateSafe {
                it.copy(shouldDisableChatInput = false)
            }
            // NoData ends the follow-up, so isInFollowUpFlow turns false and later sends go to the
            // message use case.
            OnFollowUpCreationContext.NoData
        } catch (e: Exception) {
            logger.warning(
                tag,
                "Failed to create follow-up ticket for support chat with id: ${supportChat.supportCaseId} with error $e",
            )
            supportAnalyticsTracker.trackSupportFollowUpFailed()
            // Keeps the message and attachments in the failed context so the retry handler can
            // send them again.
            sendingContext.copy(messageStatus = MessageStatus.FAILED_GUEST_APP)
        }
        // A single emission covers both outcomes, updating the shared field and the flow together.
        emitFollowUpCreationContext(followUpContext)
    }

    // A cleaning follow-up is keyed by the active ticket id and a chat follow-up by the support
    // case id; exceptions from either go to the catch in createFollowUp.
    @Throws(Exception::class)
    private suspend fun dispatchCreateFollowUpUseCase(
        activeTicketId: String,
        supportCaseId: String,
        isCleaning: Boolean,
        message: String,
        attachments: List<AttachmentToSend>,
    ) {
        if (isCleaning) {
            CreateCleaningFollowUpTicketUseCase.Params(
                ticketId = activeTicketId,
                message = message,
                attachments = attachments,
            ).let { createCleaningFollowUpTicketUseCase(it) }
        } else {
            CreateFollowUpTicketUseCase.Params(
                supportCaseId = supportCaseId,
                message = message,
                attachments = attachments,
            ).let { createFollowUpTicketUseCase(it) }
        }
    }

    private fun handleOpenMessageActions(messageId: String) {
        // Without a loaded chat no navigation happens.
        val supportCaseId = supportChat?.supportCaseId ?: return
        emitPersistedUIEvent(NavigateToChatMessageActions(messageId = messageId, supportCaseId = supportCaseId))
    }

    private fun handleClickFollowUpCancel() {
        trackSupportFollowUpOverflowAction(SupportFollowUpOverflowAction.NO)
        // The flag keeps the prompt hidden on later emissions, while the copy below hides it right
        // away.
        followUpDismissed = true
        emitStateSafe {
            it.copy(
                hideChatInput = true,
                overflowMessage = null,
            )
        }
    }

    private suspend fun handleClickFollowUp() {
        trackSupportFollowUpOverflowAction(SupportFollowUpOverflowAction.YES)
        startFollowUp()
    }

    private suspend fun startFollowUp() {
        // The current time becomes initialIncomingTimestamp, which is passed to the item mapper
        // together with the rest of the context.
        val createdAt = currentZonedDateTimeProvider.currentZonedDateTime
        val followUpCreationContext = OnFollowUpCreationContext.Data(
            initialIncomingTimestamp = createdAt,
            messageStatus = null,
            userMessage = null,
            selectedAttachments = emptyList(),
        )
        // Setting the field here makes isInFollowUpFlow true right away; the emit lambda then
        // assigns the same value again.
        onFollowUpCreationContext = followUpCreationContext
        emitFollowUpCreationContext(followUpCreationContext)
    }

    private suspend fun handleClickRetryFollowUp() {
        // The tap is tracked before the chat check, so it is counted even when nothing is resent.
        supportAnalyticsTracker.trackSupportFollowUpFailedAction(SupportFollowUpFailedAction.TAP_TO_RETRY)
        val supportChat = this.supportChat ?: return
        // Reuses the message and attachments stored in the failed Data context, so the guest does
        // not have to enter them again.
        with(onFollowUpCreationContext as OnFollowUpCreationContext.Data) {
            createFollowUp(
                supportChat = supportChat,
                message = userMessage!!,
                selectedAttachments = selectedAttachments,
            )
        }
    }

    private fun handleOpenFollowUpMessageActions() {
        emitPersistedUIEvent(NavigateToFollowUpCreationMessageActions)
    }

    private fun handleClickBack() {
        // A non-null overflowMessage means the follow-up prompt is showing, so leaving counts as
        // an answer to it.
        if (currentState.overflowMessage != null) {
            trackSupportFollowUpOverflowAction(SupportFollowUpOverflowAction.NAVIGATE_BACK)
        }

        emitPersistedUIEvent(NavigateUp)
    }

    @Suppress("HardCodedStringLiteral")
    internal fun SupportChat.getShowFollowUpPrompt(): Boolean {
        // For example, an archived chat stored in the backend that has a ticket, no follow-up
        // tickets and no pending follow-up, and was not dismissed, shows the prompt; a cleaning
        // chat ignores whether follow-up tickets exist.
        val showFollowUpPrompt = with(this) {
            isStoredInBackend &&
                supportCaseStatus == SupportCaseStatus.ARCHIVED &&
                (isCleaning || followUpTickets.isEmpty()) &&
                !hasPendingFollowUp &&
                ticketId != null &&
                !followUpDismissed
        }

        // Logs every input and the result on each call, and getHideChatInput makes another call.
        logger.info(
            tag,
            """isStoredInBackend: $isStoredInBackend,
                | supportCaseStatus: $supportCaseStatus,
                | hasPendingFollowUp: $hasPendingFollowUp,
                | isCleaning: $isCleaning,
                | followUpTickets: $followUpTickets,
                | ticketId: $ticketId,
                | followUpDismissed: $followUpDismissed,
                | showFollowUpPrompt: $showFollowUpPrompt,
            """.trimMargin(),
        )
        return showFollowUpPrompt
    }

    // Hidden only when the prompt is not shown and the chat cannot take input, meaning no ticket
    // or a status outside statusesWithChatInput; for example, a chat with no ticket and no prompt
    // hides the input.
    internal fun SupportChat.getHideChatInput(): Boolean = !getShowFollowUpPrompt() && !(ticketId != null && supportCaseStatus in statusesWithChatInput)

    // Only archived chats stored in the backend that have a ticket can be disabled; then a Data
    // context disables input while sending or failed, and NoData disables it for cleaning chats,
    // chats without follow-up tickets, or a pending follow-up.
    internal fun SupportChat.shouldDisableChatInput(onFollowUpCreationContext: OnFollowUpCreationContext): Boolean = this.isStoredInBackend &&
        supportCaseStatus == SupportCaseStatus.ARCHIVED &&
        ticketId != null &&
        when (onFollowUpCreationContext) {
            is OnFollowUpCreationContext.Data -> {
                // A Data context with a null status, as set by startFollowUp, is not in this set,
                // so the guest can type the follow-up.
                FAILED_MESSAGE_STATUSES.plus(MessageStatus.SENDING).contains(onFollowUpCreationContext.messageStatus)
            }

            OnFollowUpCreationContext.NoData -> {
                isCleaning ||
                    followUpTickets.isEmpty() ||
                    hasPendingFollowUp
            }
        }

    private fun handleOpenTasksList() {
        val supportCaseId = supportChat?.supportCaseId ?: return
        // Without a loaded chat no navigation happens.
        emitPersistedUIEvent(NavigateToTasksList(supportCaseId = supportCaseId))
    }

    private fun handleOpenTaskSheet(task: Task) {
        // The tapped type depends only on whether the task is a cleaning task, and the source is
        // always the chat.
        val type = if (task.isCleaning) TaskAnalyticTaskTappedType.CLEANING else TaskAnalyticTaskTappedType.TASK
        taskAnalyticsTracker.trackTaskTapped(type, TaskAnalyticTaskTappedSource.CHAT)
        emitPersistedUIEvent(NavigateToTaskSheet(taskId = task.id))
    }

    private fun trackSupportFollowUpOverflowAction(action: SupportFollowUpOverflowAction) {
        // Nothing is tracked before the chat has loaded, since the overflow type comes from the
        // chat type.
        val supportChat = this.supportChat ?: return
        val type = when (supportChat.supportChatType) {
            SupportChatType.CLEANING -> SupportFollowUpOverflowType.CLEANING
            SupportChatType.CHAT -> SupportFollowUpOverflowType.CHAT
        }

        supportAnalyticsTracker.trackSupportFollowUpOverflowAction(type = type, action = action)
    }
}
