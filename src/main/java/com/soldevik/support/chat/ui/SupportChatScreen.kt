/*
 * Builds the support chat screen by connecting a SupportChatViewModel to host-supplied navigation
 * lambdas and to a stateless content composable. One-shot events from the view model are
 * translated into calls on those lambdas, while the collected state drives SupportChatContent.
 * Every user action in the content is wrapped in an intent and passed back through processIntent,
 * so the screen decides nothing on its own. Loading is requested once with the given case id. The
 * content stacks an optional tasks button above the shared Chat component and hands Chat an
 * attachment strip and a follow-up overflow panel as slots.
 */
package com.soldevik.support.chat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.chat.arch.viewmodel.CallPhone
import com.soldevik.support.chat.arch.viewmodel.ChangeMessage
import com.soldevik.support.chat.arch.viewmodel.ClickBack
import com.soldevik.support.chat.arch.viewmodel.ClickCamera
import com.soldevik.support.chat.arch.viewmodel.ClickFollowUp
import com.soldevik.support.chat.arch.viewmodel.ClickFollowUpCancel
import com.soldevik.support.chat.arch.viewmodel.ClickImageGallery
import com.soldevik.support.chat.arch.viewmodel.ClickOpenFilePicker
import com.soldevik.support.chat.arch.viewmodel.ClickRetryFollowUp
import com.soldevik.support.chat.arch.viewmodel.LoadData
import com.soldevik.support.chat.arch.viewmodel.NavigateToChatMessageActions
import com.soldevik.support.chat.arch.viewmodel.NavigateToFilePicker
import com.soldevik.support.chat.arch.viewmodel.NavigateToFollowUpCreationMessageActions
import com.soldevik.support.chat.arch.viewmodel.NavigateToTaskSheet
import com.soldevik.support.chat.arch.viewmodel.NavigateToTasksList
import com.soldevik.support.chat.arch.viewmodel.NavigateUp
import com.soldevik.support.chat.arch.viewmodel.OpenBrowser
import com.soldevik.support.chat.arch.viewmodel.OpenEmail
import com.soldevik.support.chat.arch.viewmodel.OpenFollowUpMessageActions
import com.soldevik.support.chat.arch.viewmodel.OpenGallery
import com.soldevik.support.chat.arch.viewmodel.OpenLink
import com.soldevik.support.chat.arch.viewmodel.OpenMessageActions
import com.soldevik.support.chat.arch.viewmodel.OpenTaskSheet
import com.soldevik.support.chat.arch.viewmodel.OpenTasksList
import com.soldevik.support.chat.arch.viewmodel.PreviewAttachment
import com.soldevik.support.chat.arch.viewmodel.PreviewFile
import com.soldevik.support.chat.arch.viewmodel.PreviewImage
import com.soldevik.support.chat.arch.viewmodel.PreviewVideo
import com.soldevik.support.chat.arch.viewmodel.RemoveSelectedAttachment
import com.soldevik.support.chat.arch.viewmodel.Resend
import com.soldevik.support.chat.arch.viewmodel.Send
import com.soldevik.support.chat.arch.viewmodel.ShowSnackBar
import com.soldevik.support.chat.arch.viewmodel.SupportChatState
import com.soldevik.support.chat.arch.viewmodel.SupportChatViewModel
import com.soldevik.support.chat.arch.viewmodel.TakePhoto
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment
import com.soldevik.support.session.ui.items.MessageAttachment
import com.soldevik.support.task.models.Task
import com.soldevik.support.ui.Chat
import com.soldevik.support.ui.OverFlow
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Test tags let UI tests find the screen root and the tasks button; changing these strings breaks
 * any test that looks them up.
 */
internal const val SUPPORT_CHAT_ROOT_TAG = "support_chat_root_tag"
internal const val SUPPORT_CHAT_VIEW_TASKS_BUTTON_TAG = "support_chat_view_tasks_button_tag"

/**
 * This negative offset lifts the tasks button 12dp upward. The layout modifier in ViewTasksButton
 * subtracts the same amount from the reported height, so the two values must stay in step.
 */
private val viewTasksButtonOffset = (-12).dp

/**
 * Entry point that owns the view model, obtained through Hilt by default. It translates between
 * view-model events and intents and the host's callbacks, and it performs no navigation itself.
 */
@Composable
fun SupportChatScreen(
    supportCaseId: String?,
    onNavigateUp: () -> Unit,
    onCallPhone: (String) -> Unit,
    onOpenBrowser: (String) -> Unit,
    onOpenEmail: (String) -> Unit,
    onNavigateToFilePicker: (Int, Int) -> Unit,
    onTakePhoto: (String) -> Unit,
    onOpenGallery: () -> Unit,
    onShowSnackBar: (TextResource, SnackbarStyle) -> Unit,
    onPreviewFile: (String) -> Unit,
    onPreviewImage: (String) -> Unit,
    onPreviewVideo: (String, String) -> Unit,
    onNavigateToChatMessageActions: (String, String) -> Unit,
    onNavigateToFollowUpCreationMessageActions: () -> Unit,
    onNavigateToTasksList: (String) -> Unit,
    onNavigateToTaskSheet: (String) -> Unit,
    viewModel: SupportChatViewModel = hiltViewModel(),
) {
    // Each event is unpacked into just the fields its callback takes, for example
    // NavigateToFilePicker becomes onNavigateToFilePicker(maxSelections, maxSize). Adding a new
    // event type means adding a branch here and a matching parameter above.
    viewModel.observePersistedUIEvents { event ->
        when (event) {
            is CallPhone -> onCallPhone(event.phone)
            is OpenBrowser -> onOpenBrowser(event.link)
            is OpenEmail -> onOpenEmail(event.email)
            is NavigateToFilePicker -> onNavigateToFilePicker(event.maxSelections, event.maxSize)
            is TakePhoto -> onTakePhoto(event.uri)
            // OpenGallery, NavigateUp and NavigateToFollowUpCreationMessageActions carry no data,
            // so they are matched by value rather than by type with is.
            OpenGallery -> onOpenGallery()
            is ShowSnackBar -> onShowSnackBar(event.text, event.style)
            is PreviewFile -> onPreviewFile(event.uri)
            is PreviewImage -> onPreviewImage(event.uri)
            is PreviewVideo -> onPreviewVideo(event.uri, event.fileName)
            is NavigateToChatMessageActions -> onNavigateToChatMessageActions(event.messageId, event.supportCaseId)
            NavigateUp -> onNavigateUp()
            NavigateToFollowUpCreationMessageActions -> onNavigateToFollowUpCreationMessageActions()
            is NavigateToTasksList -> onNavigateToTasksList(event.supportCaseId)
            is NavigateToTaskSheet -> onNavigateToTaskSheet(event.taskId)
        }
    }

    // Delegated state, so each new SupportChatState the view model emits recomposes
    // SupportChatContent with the fresh values.
    val state by viewModel.collectAsState()

    // LoadData is sent from OnceEffect rather than directly in the body, so a recomposition does
    // not send the load intent again. A null supportCaseId is passed through unchanged, and the
    // view model decides how to handle it.
    OnceEffect {
        viewModel.processIntent(LoadData(supportCaseId))
    }

    // System back is intercepted and sent as the same ClickBack intent as the toolbar icon.
    // Leaving screen happens only when the view model later emits NavigateUp.
    BackHandler { viewModel.processIntent(ClickBack) }

    // Each callback only wraps its arguments in an intent. onChoiceClick ignores its first
    // argument and sends the choice's message text as an ordinary Send, exactly as if the user had
    // typed it.
    SupportChatContent(
        state = state,
        onClickNavigationIcon = { viewModel.processIntent(ClickBack) },
        onCommentChange = { message -> viewModel.processIntent(ChangeMessage(message)) },
        onLinkClick = { linkifyTag, link -> viewModel.processIntent(OpenLink(linkifyTag, link)) },
        onChoiceClick = { _, message -> viewModel.processIntent(Send(message)) },
        onOpenFilePickerClick = { viewModel.processIntent(ClickOpenFilePicker) },
        onCameraClick = { viewModel.processIntent(ClickCamera) },
        onGalleryClick = { viewModel.processIntent(ClickImageGallery) },
        onSendMessageClick = { message -> viewModel.processIntent(Send(message)) },
        onResendMessageClick = { messageId -> viewModel.processIntent(Resend(messageId)) },
        onMessageAttachmentClick = { attachment -> viewModel.processIntent(PreviewAttachment(attachment)) },
        onMessageActionsClick = { messageId -> viewModel.processIntent(OpenMessageActions(messageId)) },
        onRetryCreateFollowUpClick = { viewModel.processIntent(ClickRetryFollowUp) },
        onRetryFollowUpMessageActionsClick = { viewModel.processIntent(OpenFollowUpMessageActions) },
        onRemoveAttachmentClick = { attachment -> viewModel.processIntent(RemoveSelectedAttachment(attachment)) },
        onChatTaskBoxClick = { task -> viewModel.processIntent(OpenTaskSheet(task)) },
        onViewTasksClick = { viewModel.processIntent(OpenTasksList) },
        onOverflowPrimaryButtonClick = { viewModel.processIntent(ClickFollowUp) },
        onOverflowSecondaryButtonClick = { viewModel.processIntent(ClickFollowUpCancel) }
    )
}

/**
 * Takes only state and callbacks and holds no view model, so it can be driven directly with any
 * SupportChatState.
 */
@Composable
internal fun SupportChatContent(
    state: SupportChatState,
    onClickNavigationIcon: () -> Unit,
    onCommentChange: (String) -> Unit,
    onLinkClick: (String, String) -> Unit,
    onChoiceClick: (String, String) -> Unit,
    onOpenFilePickerClick: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onSendMessageClick: (String) -> Unit,
    onResendMessageClick: (String) -> Unit,
    onMessageAttachmentClick: (MessageAttachment) -> Unit,
    onMessageActionsClick: (String) -> Unit,
    onRetryCreateFollowUpClick: () -> Unit,
    onRetryFollowUpMessageActionsClick: () -> Unit,
    onRemoveAttachmentClick: (SelectedAttachment) -> Unit,
    onChatTaskBoxClick: (Task) -> Unit,
    onViewTasksClick: () -> Unit,
    onOverflowPrimaryButtonClick: () -> Unit,
    onOverflowSecondaryButtonClick: () -> Unit
) {
    // The title is a TextResource resolved during composition, and the root carries the test tag
    // used by UI tests.
    BgScaffold(
        modifier = Modifier.testTag(SUPPORT_CHAT_ROOT_TAG),
        title = state.title.composeString(),
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        onClickNavigationIcon = onClickNavigationIcon,
    ) {
        // The column fills the scaffold body with the tasks button stacked above Chat. Chat always
        // gets a fixed input hint, no reply box, attachment buttons turned on and closing of the
        // keyboard on send. Its retry-start-chat callback is a no-op, and the attachment strip and
        // follow-up overflow are supplied as slot content.
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Placed first so it sits above the chat body. Its reduced reported height lets the
            // chat move up under the lifted button.
            ViewTasksButton(
                tasksButtonTitle = state.tasksButtonTitle,
                onViewTasksClick = onViewTasksClick,
            )

            // Input clicks while the input is disabled are deliberately ignored.
            Chat(
                message = state.message,
                hint = TextResource.fromStringId(R.string.support_chat_input_hint),
                replyBoxText = null,
                showSendButton = state.showSendButton,
                hideChatInput = state.hideChatInput,
                disableChatInput = state.shouldDisableChatInput,
                items = state.items,
                enableAttachmentButtons = true,
                closeKeyboardOnSend = true,
                onCommentChange = onCommentChange,
                onLinkClick = onLinkClick,
                onChoiceClick = onChoiceClick,
                onRetryStartChatClick = {},
                onOpenFilePickerClick = onOpenFilePickerClick,
                onCameraClick = onCameraClick,
                onGalleryClick = onGalleryClick,
                onSendMessageClick = onSendMessageClick,
                onResendMessageClick = onResendMessageClick,
                onMessageAttachmentClick = onMessageAttachmentClick,
                onMessageActionsClick = onMessageActionsClick,
                onRetryCreateFollowUpClick = onRetryCreateFollowUpClick,
                onRetryFollowUpMessageActionsClick = onRetryFollowUpMessageActionsClick,
                onChatTaskBoxClick = onChatTaskBoxClick,
                onDisabledChatInputClick = {},
                intermediateChatInputContent = {
                    ChatInputIntermediateContent(
                        selectedAttachments = state.selectedAttachments,
                        onRemoveAttachmentClick = onRemoveAttachmentClick
                    )
                },
                chatOverflowContent = {
                    OverFlow(
                        resource = state.overflowMessage,
                        secondaryButtonTitle = stringResource(R.string.support_chat_follow_up_overflow_secondary_button_title),
                        primaryButtonTitle = stringResource(R.string.support_chat_follow_up_overflow_primary_button_title),
                        onOverflowSecondaryButtonClick = onOverflowSecondaryButtonClick,
                        onOverflowPrimaryButtonClick = onOverflowPrimaryButtonClick
                    )
                }
            )
        }
    }
}

/**
 * Receives ColumnScope so it can centre itself horizontally in the parent column. It is shown only
 * while tasksButtonTitle is non-null, and the change in visibility is animated.
 */
@Composable
private fun ColumnScope.ViewTasksButton(
    tasksButtonTitle: TextResource?,
    onViewTasksClick: () -> Unit
) {
    // Alignment, offset and height compensation apply to the animated container, so the chat below
    // shifts together with the button as it enters and leaves.
    AnimatedVisibility(
        visible = tasksButtonTitle != null,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .offset(y = viewTasksButtonOffset)

            // Compensate height of layout for the offset, so that the
            // Chat screen's body is placed properly below the View tasks button
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Example: at 2x density the offset is -24px, so a button measured 40px tall
                // reports 16px. Content below therefore moves up by the same 24px that the button
                // was lifted visually.
                val heightCompensation = placeable.height + viewTasksButtonOffset.roundToPx()
                // During the exit animation the measured height can fall below the offset, for
                // example 10px gives -14px. Clamping to 0 keeps the layout height valid.
                val layoutHeight = heightCompensation.coerceAtLeast(0)
                // The width is unchanged and the child sits at the origin. The visual shift comes
                // only from the offset modifier applied before this layout, which is not repeated
                // here.
                layout(placeable.width, layoutHeight) {
                    placeable.placeRelative(0, 0)
                }
            },
    ) {
        // While the title is null the text falls back to an empty string, which lets the exit
        // animation still compose this content. Padding is applied after clickable, so the 6dp
        // margin is part of the tappable area. The ripple uses the same secondary colour as the
        // text.
        BgText(
            modifier = Modifier
                .testTag(SUPPORT_CHAT_VIEW_TASKS_BUTTON_TAG)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = BgTheme.bgTextThemeColors.textColorSecondary),
                    role = Role.Button,
                    onClick = onViewTasksClick
                )
                .padding(6.dp),
            text = tasksButtonTitle?.composeString() ?: "",
            style = BgTheme.typography.subtitle2,
            color = BgTheme.bgTextThemeColors.textColorSecondary
        )
    }
}

/**
 * Content for Chat's intermediate input slot, showing the attachments the user has picked but not
 * yet sent.
 */
@Composable
private fun ColumnScope.ChatInputIntermediateContent(
    selectedAttachments: List<SelectedAttachment>,
    onRemoveAttachmentClick: (SelectedAttachment) -> Unit
) {
    // Hidden with an animation when the list is empty. When the last attachment is removed through
    // the view model the strip collapses instead of showing an empty row.
    AnimatedVisibility(
        visible = selectedAttachments.isNotEmpty()
    ) {
        // Remove clicks go straight to the callback, and the list changes only after the view
        // model updates selectedAttachments in its state.
        ChatInputAttachmentList(
            attachments = selectedAttachments,
            onRemoveAttachment = onRemoveAttachmentClick
        )
    }
}
