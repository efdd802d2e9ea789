/*
 * Connects a support-session chat screen to its SupportSessionViewModel. User actions become
 * intents passed to processIntent, and state collected from the view model is rendered by
 * SupportSessionContent. One-off UI events from the view model are translated into the navigation
 * and side-effect callbacks the caller supplies. SupportSessionContent crossfades between an error
 * slate and the chat, and can show an end-session dialog on top. The screen registers the back
 * handler, subscribes to events and state, and then sends LoadData through OnceEffect.
 */
package com.soldevik.support.session.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.alertdialog.BgAlertDialog
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.support.R
import com.soldevik.support.chat.ui.ChatInputAttachmentList
import com.soldevik.support.chat.ui.ChatInputDayList
import com.soldevik.support.chat.ui.ChatInputTimeSlotList
import com.soldevik.support.session.arch.viewmodel.ChangeComment
import com.soldevik.support.session.arch.viewmodel.ClickBack
import com.soldevik.support.session.arch.viewmodel.ClickCamera
import com.soldevik.support.session.arch.viewmodel.ClickImageGallery
import com.soldevik.support.session.arch.viewmodel.ClickOpenFilePicker
import com.soldevik.support.session.arch.viewmodel.ConfirmEndSessionDialog
import com.soldevik.support.session.arch.viewmodel.DismissEndSessionDialog
import com.soldevik.support.session.arch.viewmodel.EndSession
import com.soldevik.support.session.arch.viewmodel.LoadData
import com.soldevik.support.session.arch.viewmodel.NavigateToFilePicker
import com.soldevik.support.session.arch.viewmodel.NavigateToMessageActions
import com.soldevik.support.session.arch.viewmodel.NavigateToSupportChatList
import com.soldevik.support.session.arch.viewmodel.NavigateUp
import com.soldevik.support.session.arch.viewmodel.OpenBrowser
import com.soldevik.support.session.arch.viewmodel.OpenEmail
import com.soldevik.support.session.arch.viewmodel.OpenGallery
import com.soldevik.support.session.arch.viewmodel.OpenLink
import com.soldevik.support.session.arch.viewmodel.OpenMessageActions
import com.soldevik.support.session.arch.viewmodel.PreviewAttachment
import com.soldevik.support.session.arch.viewmodel.PreviewFile
import com.soldevik.support.session.arch.viewmodel.PreviewImage
import com.soldevik.support.session.arch.viewmodel.PreviewVideo
import com.soldevik.support.session.arch.viewmodel.RemoveSelectedAttachment
import com.soldevik.support.session.arch.viewmodel.Resend
import com.soldevik.support.session.arch.viewmodel.RetryInitialFetchSupportSession
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment
import com.soldevik.support.session.arch.viewmodel.Send
import com.soldevik.support.session.arch.viewmodel.ShowSnackBar
import com.soldevik.support.session.arch.viewmodel.StartAdditionalSession
import com.soldevik.support.session.arch.viewmodel.SubmitChoice
import com.soldevik.support.session.arch.viewmodel.SupportSessionDialogType
import com.soldevik.support.session.arch.viewmodel.SupportSessionState
import com.soldevik.support.session.arch.viewmodel.SupportSessionUIEvent
import com.soldevik.support.session.arch.viewmodel.SupportSessionViewModel
import com.soldevik.support.session.arch.viewmodel.TakePhoto
import com.soldevik.support.session.arch.viewmodel.ToggleDay
import com.soldevik.support.session.arch.viewmodel.ToggleTimeslot
import com.soldevik.support.session.arch.viewmodel.CallPhone
import com.soldevik.support.session.ui.items.MessageAttachment
import com.soldevik.support.ui.Chat
import com.soldevik.support.ui.OverFlow
import com.soldevik.support.ui.items.SelectableDay
import com.soldevik.support.ui.items.SelectableTimeslot
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

import org.threeten.bp.DayOfWeek

/**
 * Stateful entry point: it owns no navigation itself and reports every outward action through the
 * callback parameters, while the view model comes from the Compose viewModel() helper unless one
 * is injected.
 */
@Composable
public fun SupportSessionScreen(
    onNavigateUp: () -> Unit,
    onNavigateToSupportChatList: (List<String>) -> Unit,
    onNavigateToFilePicker: (maxSelections: Int, maxSizeInBytes: Int) -> Unit,
    onPreviewFile: (String) -> Unit,
    onPreviewImage: (String) -> Unit,
    onPreviewVideo: (String, String) -> Unit,
    onTakePhoto: (String) -> Unit,
    onOpenGallery: () -> Unit,
    onShowSnackBar: (TextResource, SnackbarStyle) -> Unit,
    onCallPhone: (String) -> Unit,
    onOpenBrowser: (String) -> Unit,
    onOpenEmail: (String) -> Unit,
    onNavigateToMessageActions: (String) -> Unit,
    viewModel: SupportSessionViewModel = viewModel(),
) {
    // System back sends the same ClickBack intent as the toolbar close icon, so the view model
    // handles both paths identically instead of the back stack being popped directly.
    BackHandler { viewModel.processIntent(ClickBack) }

    // The handler is remembered with every callback as a key, so it is rebuilt whenever any
    // callback instance changes; dropping a key would leave the handler calling a stale callback.
    val onUiEvent = remember<suspend (SupportSessionUIEvent) -> Unit>(
        onNavigateUp,
        onNavigateToSupportChatList,
        onNavigateToFilePicker,
        onPreviewFile,
        onPreviewImage,
        onPreviewVideo,
        onTakePhoto,
        onOpenGallery,
        onShowSnackBar,
        onCallPhone,
        onOpenBrowser,
        onOpenEmail,
        onNavigateToMessageActions,
    ) {
        { event: SupportSessionUIEvent ->
            when (event) {
                // NavigateUp and OpenGallery are matched by equality rather than with is, because
                // they carry no data; every other branch unpacks the event's fields into the
                // matching callback.
                NavigateUp -> onNavigateUp()
                is NavigateToSupportChatList -> onNavigateToSupportChatList(event.supportCaseIds)
                is NavigateToFilePicker -> onNavigateToFilePicker(
                    event.maxSelections,
                    event.maxSize,
                )

                OpenGallery -> onOpenGallery()
                is TakePhoto -> onTakePhoto(event.uri)
                is PreviewFile -> onPreviewFile(event.uri)
                is PreviewImage -> onPreviewImage(event.uri)
                is PreviewVideo -> onPreviewVideo(event.uri, event.fileName)
                is ShowSnackBar -> onShowSnackBar(event.text, event.style)
                is CallPhone -> onCallPhone(event.phone)
                is OpenBrowser -> onOpenBrowser(event.link)
                is OpenEmail -> onOpenEmail(event.email)
                is NavigateToMessageActions -> onNavigateToMessageActions(event.messageId)
            }
        }
    }
    // Registers onUiEvent as the consumer of the view model's UI events, so navigation and system
    // actions run as handled events rather than being read from rendered state.
    viewModel.observePersistedUIEvents(onUiEvent)

    // The delegated state recomposes this screen on every new SupportSessionState, and the whole
    // value is handed down to the stateless content.
    val modelState by viewModel.collectAsState()

    // Calling processIntent(LoadData) directly in the composable body would send it on every
    // recomposition, so it is wrapped in OnceEffect instead.
    OnceEffect { viewModel.processIntent(LoadData) }

    // Each UI callback only wraps its argument in an intent, so all behaviour stays in the view
    // model and SupportSessionContent can be driven with any state and no-op lambdas.
    SupportSessionContent(
        state = modelState,
        onClickNavigationIcon = { viewModel.processIntent(ClickBack) },
        onCommentChange = { viewModel.processIntent(ChangeComment(it)) },
        onLinkClick = { linkifyTag: String, link: String ->
            viewModel.processIntent(OpenLink(linkifyTag, link))
        },
        onChoiceClick = { event: String, message: String ->
            viewModel.processIntent(SubmitChoice(event, message))
        },
        onToggleDay = {
            viewModel.processIntent(ToggleDay(it))
        },
        onToggleTimeslot = {
            viewModel.processIntent(ToggleTimeslot(it))
        },
        onRetryStartSessionClick = {
            viewModel.processIntent(RetryInitialFetchSupportSession)
        },
        onDismissEndSessionDialog = {
            viewModel.processIntent(DismissEndSessionDialog)
        },
        onConfirmEndSessionDialog = { viewModel.processIntent(ConfirmEndSessionDialog(it)) },
        onOverflowSecondaryButtonClick = {
            viewModel.processIntent(StartAdditionalSession)
        },
        onOverflowPrimaryButtonClick = {
            viewModel.processIntent(EndSession)
        },
        onOpenFilePickerClick = {
            viewModel.processIntent(ClickOpenFilePicker)
        },
        onRemoveAttachmentClick = {
            viewModel.processIntent(RemoveSelectedAttachment(it))
        },
        onCameraClick = { viewModel.processIntent(ClickCamera) },
        onGalleryClick = { viewModel.processIntent(ClickImageGallery) },
        onSendMessageClick = {
            viewModel.processIntent(Send(it))
        },
        onResendMessageClick = {
            viewModel.processIntent(Resend(it))
        },
        onMessageAttachmentClick = {
            viewModel.processIntent(PreviewAttachment(it))
        },
        onMessageActionsClick = {
            viewModel.processIntent(OpenMessageActions(it))
        },
    )
}

/**
 * Stateless renderer: every visual decision comes from state and every interaction leaves through
 * a callback, so it holds no logic of its own beyond choosing which content to show.
 */
@Composable
public fun SupportSessionContent(
    state: SupportSessionState,
    onClickNavigationIcon: () -> Unit,
    onCommentChange: (String) -> Unit,
    onLinkClick: (String, String) -> Unit,
    onChoiceClick: (String, String) -> Unit,
    onToggleDay: (DayOfWeek) -> Unit,
    onToggleTimeslot: (String) -> Unit,
    onRetryStartSessionClick: () -> Unit,
    onDismissEndSessionDialog: () -> Unit,
    onConfirmEndSessionDialog: (SupportSessionDialogType) -> Unit,
    onOverflowSecondaryButtonClick: () -> Unit,
    onOverflowPrimaryButtonClick: () -> Unit,
    onOpenFilePickerClick: () -> Unit,
    onRemoveAttachmentClick: (SelectedAttachment) -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onSendMessageClick: (String) -> Unit,
    onResendMessageClick: (String) -> Unit,
    onMessageAttachmentClick: (MessageAttachment) -> Unit,
    onMessageActionsClick: (String) -> Unit,
) {
    // The scaffold carries SUPPORT_SESSION_ROOT_TAG so UI tests can locate the screen, and its
    // close icon reports through onClickNavigationIcon, which the screen maps to ClickBack.
    BgScaffold(
        title = stringResource(R.string.support_session_toolbar_title),
        modifier = Modifier.testTag(SUPPORT_SESSION_ROOT_TAG),
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        navigationIcon = Icons.close,
        onClickNavigationIcon = onClickNavigationIcon,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Crossfade animates only when showRetryBlankSlate flips. The branch below reads the
            // lambda parameter, not state, so each side of the transition renders the content for
            // its own value.
            Crossfade(
                targetState = state.showRetryBlankSlate,
                label = "Animation between error slate and chat",
            ) { showRetryBlankSlate ->
                if (showRetryBlankSlate) {
                    // Shown when the session could not be started; its button sends the same retry
                    // callback that the chat's own retry action uses.
                    ErrorSlate(onRetryStartSessionClick = onRetryStartSessionClick)
                } else {
                    // onRetryStartChatClick sends the same retry intent as the error slate.
                    // Follow-ups and tasks do not occur in a session, so their actions do nothing.
                    Chat(
                        message = state.comment,
                        hint = state.chatInputHint,
                        replyBoxText = state.noteLabel,
                        showSendButton = state.showSendButton,
                        hideChatInput = state.hideChatInput,
                        disableChatInput = state.disableChatInput,
                        items = state.items,
                        enableAttachmentButtons = state.enableAttachments,
                        closeKeyboardOnSend = true,
                        onCommentChange = onCommentChange,
                        onLinkClick = onLinkClick,
                        onChoiceClick = onChoiceClick,
                        onRetryStartChatClick = onRetryStartSessionClick,
                        onOpenFilePickerClick = onOpenFilePickerClick,
                        onCameraClick = onCameraClick,
                        onGalleryClick = onGalleryClick,
                        onSendMessageClick = onSendMessageClick,
                        onResendMessageClick = onResendMessageClick,
                        onMessageAttachmentClick = onMessageAttachmentClick,
                        onMessageActionsClick = onMessageActionsClick,
                        onRetryCreateFollowUpClick = {},
                        onRetryFollowUpMessageActionsClick = {},
                        onChatTaskBoxClick = {},
                        onDisabledChatInputClick = {},
                        intermediateChatInputContent = {
                            ChatInputIntermediateContent(
                                chatInputDayItems = state.chatInputDayItems,
                                onToggleDay = onToggleDay,
                                chatInputTimeSlotItems = state.chatInputTimeSlotItems,
                                onToggleTimeslot = onToggleTimeslot,
                                selectedAttachments = state.selectedAttachments,
                                onRemoveAttachmentClick = onRemoveAttachmentClick,
                            )
                        },
                        chatOverflowContent = {
                            OverFlow(
                                resource = state.ticketCreationOverflowTitle,
                                secondaryButtonTitle = stringResource(R.string.support_session_new_ticket_overflow_secondary_button_title),
                                primaryButtonTitle = stringResource(R.string.support_session_new_ticket_overflow_primary_button_title),
                                onOverflowSecondaryButtonClick = onOverflowSecondaryButtonClick,
                                onOverflowPrimaryButtonClick = onOverflowPrimaryButtonClick,
                            )
                        },
                    )
                }
            }
        }
    }

    // With activeDialog null, no dialog is composed. The dialog type picks the body text and is
    // passed back on confirm so the view model knows which dialog was accepted; the dismiss button
    // and an outside dismissal both call onDismissEndSessionDialog. It is composed after the
    // scaffold so it appears over the chat.
    state.activeDialog?.let { dialogType ->
        BgAlertDialog(
            title = stringResource(R.string.support_end_session_dialog_title),
            body = stringResource(dialogType.bodyResource),
            confirmText = stringResource(R.string.support_end_session_dialog_confirm),
            onConfirm = { onConfirmEndSessionDialog(dialogType) },
            dismissText = stringResource(R.string.support_end_session_dialog_dismiss),
            onDismiss = onDismissEndSessionDialog,
            onDismissRequest = onDismissEndSessionDialog,
        )
    }
}

/**
 * Full-size slate that fills the area the chat would otherwise occupy, so the crossfade swaps two
 * equally sized layouts.
 */
@Composable
private fun ErrorSlate(onRetryStartSessionClick: () -> Unit) {
    Slate(
        icon = Icons.Illustrations.floorSign,
        description = stringResource(R.string.support_session_error_slate_title),
        modifier = Modifier.fillMaxSize(),
        buttonText = stringResource(R.string.support_session_error_slate_button),
        onButtonClick = onRetryStartSessionClick,
    )

}

/**
 * The ColumnScope receiver makes the AnimatedVisibility calls below use the column overload, so
 * the three optional lists expand and collapse vertically inside the chat input area.
 */
@Composable
private fun ColumnScope.ChatInputIntermediateContent(
    chatInputDayItems: List<SelectableDay>,
    onToggleDay: (DayOfWeek) -> Unit,
    chatInputTimeSlotItems: List<SelectableTimeslot>,
    onToggleTimeslot: (String) -> Unit,
    selectedAttachments: List<SelectedAttachment>,
    onRemoveAttachmentClick: (SelectedAttachment) -> Unit,
) {
    // Days appear only while there are day items and no timeslot items. For example, days [Mon,
    // Tue] with no timeslots shows the day list; once timeslots arrive, the days hide and the
    // timeslot list takes their place, so both are never visible together.
    val shouldShowDays = chatInputDayItems.isNotEmpty() && chatInputTimeSlotItems.isEmpty()
    AnimatedVisibility(shouldShowDays) {
        ChatInputDayList(
            days = chatInputDayItems,
            onDaySelect = remember(onToggleDay) { { onToggleDay(it.dayOfWeek) } },
        )
    }
    // The timeslot list depends only on its own items being present, whether or not day items
    // exist, and each pick forwards just the item's timeslot string.
    AnimatedVisibility(!chatInputTimeSlotItems.isEmpty()) {
        ChatInputTimeSlotList(
            timeslots = chatInputTimeSlotItems,
            onTimeSlotPick = remember(onToggleTimeslot) { { onToggleTimeslot(it.timeslot) } },
        )
    }
    // Attachments are shown independently of the day and timeslot lists, so they can appear
    // alongside either one; removal passes the whole SelectedAttachment back.
    AnimatedVisibility(!selectedAttachments.isEmpty()) {
        ChatInputAttachmentList(
            attachments = selectedAttachments,
            onRemoveAttachment = onRemoveAttachmentClick,
        )

    }
}

/**
 * Test tag for the chat loading item, kept internal so test code in the same module can reference
 * it.
 */
internal const val SUPPORT_SESSION_CHAT_LOADER = "loading_item_tag"

/**
 * Applied to the scaffold in SupportSessionContent so tests can assert that the session screen is
 * displayed.
 */
internal const val SUPPORT_SESSION_ROOT_TAG = "support_session_root_tag"
