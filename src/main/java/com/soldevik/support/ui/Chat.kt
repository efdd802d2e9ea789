/*
 * Renders a support chat screen: a scrollable list of chat items above a text input, with a
 * caller-supplied overlay drawn on top. Chat owns one LazyListState and hands it to ChatList, so
 * the list, the auto-scroll on new items and the scroll-to-bottom button all move the same list.
 * ChatListItem picks a row composable for each ChatItem subtype, and those rows pass user actions
 * back up as plain callbacks. The list uses reverseLayout, so index 0 is the bottom row, and
 * scrollToBottom relies on that when it animates to index 0.
 */
package com.soldevik.support.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.compose.extensions.appendStyledText
import com.soldevik.compose.semantics.setChatMessageType
import com.soldevik.compose.semantics.setListSize
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.chips.BgChoiceChip
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.support.chat.ui.ChatFileAttachment
import com.soldevik.support.chat.ui.ChatImageAttachment
import com.soldevik.support.chat.ui.ChatInput
import com.soldevik.support.chat.ui.ChatTaskBox
import com.soldevik.support.chat.ui.ChatVideoAttachment
import com.soldevik.support.chat.ui.DateStamp
import com.soldevik.support.chat.ui.InputTextSizeMode
import com.soldevik.support.chat.ui.MessageUiType
import com.soldevik.support.chat.ui.OverflowSheet
import com.soldevik.support.chat.ui.SnapToBottom
import com.soldevik.support.session.ui.items.ChatItem
import com.soldevik.support.session.ui.items.Choice
import com.soldevik.support.session.ui.items.Date
import com.soldevik.support.session.ui.items.FailedToConnect
import com.soldevik.support.session.ui.items.FailedToCreateFollowUp
import com.soldevik.support.session.ui.items.FailedToSendMessage
import com.soldevik.support.session.ui.items.Loading
import com.soldevik.support.session.ui.items.Message
import com.soldevik.support.session.ui.items.MessageAttachment
import com.soldevik.support.session.ui.items.TaskBox
import com.soldevik.support.task.models.Task
import com.soldevik.textresource.composeString

import kotlinx.coroutines.launch

/**
 * Test tag for the whole list; ChatList sets it together with the list size in one semantics
 * block.
 */
const val CHAT_LIST_TAG = "chat_list_tag"

/**
 * Per-row test tags, each applied by the composable that draws that kind of row, so UI tests can
 * find rows of one type.
 */
const val CHAT_LIST_TASK_ITEM_TAG = "chat_list_task_item_tag"
const val CHAT_LIST_CHOICE_ITEM_TAG = "chat_list_choice_item_tag"
const val CHAT_LIST_MESSAGE_ITEM_TAG = "chat_list_message_item_tag"
const val CHAT_LIST_IMAGE_ATTACHMENT_TAG = "chat_list_image_attachment_tag"
const val CHAT_LIST_DATE_ITEM_TAG = "chat_list_date_item_tag"
const val CHAT_LIST_FAILED_TO_SEND_MESSAGE_ITEM_TAG =
    "chat_list_failed_to_send_message_item_tag"
const val CHAT_LIST_FAILED_TO_CREATE_FOLLOW_UP_ITEM_TAG =
    "chat_list_failed_to_create_follow_up_item_tag"

/**
 * Highest first-visible index at which the scroll-to-bottom button stays hidden; with the reversed
 * layout, index 2 or more means at least the two newest rows have scrolled out below the screen.
 */
private const val FAB_VISIBILITY_INDEX_THRESHOLD = 1
/**
 * Enter animation for the overflow sheet: a fade combined with a slide whose start offset is the
 * sheet's full height, so it rises from just below its final place on a slow, slightly bouncy
 * spring.
 */
private val overflowSheetEnterTransition = fadeIn() + slideInVertically(
    spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessLow)
) { it }

/**
 * Exit animation that mirrors the enter one: the sheet fades while it slides down by its own full
 * height, using the same spring.
 */
private val overflowSheetExitTransition = fadeOut() + slideOutVertically(
    spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessLow)
) { it }

/**
 * Red shade for error rows, chosen from the system dark-theme flag rather than the app theme;
 * shared by the failed-send rows and any ChatItemRow that asks for error highlighting.
 */
@Composable
private fun getChatRowErrorBackground(): Color = if (isSystemInDarkTheme()) {
    BgColorPalette.Red.currant
} else {
    BgColorPalette.Red.fairPink
}

@Suppress("LongCompoundInstruction")
@Composable
fun Chat(
    message: TextResource,
    hint: TextResource,
    replyBoxText: String?,
    showSendButton: Boolean,
    hideChatInput: Boolean,
    disableChatInput: Boolean,
    items: List<ChatItem>,
    enableAttachmentButtons: Boolean,
    closeKeyboardOnSend: Boolean,
    onCommentChange: (String) -> Unit,
    onLinkClick: (type: String, url: String) -> Unit,
    onChoiceClick: (event: String, title: String) -> Unit,
    onRetryStartChatClick: () -> Unit,
    onOpenFilePickerClick: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onSendMessageClick: (message: String) -> Unit,
    onResendMessageClick: (messageId: String) -> Unit,
    onMessageAttachmentClick: (messageAttachment: MessageAttachment) -> Unit,
    onMessageActionsClick: (messageId: String) -> Unit,
    onRetryCreateFollowUpClick: () -> Unit,
    onRetryFollowUpMessageActionsClick: () -> Unit,
    onChatTaskBoxClick: (task: Task) -> Unit,
    onDisabledChatInputClick: () -> Unit,
    intermediateChatInputContent: @Composable ColumnScope.() -> Unit,
    chatOverflowContent: @Composable BoxScope.() -> Unit
) {
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // derivedStateOf means Chat recomposes only when the boolean flips. A scroll from index 5 to 6
    // causes no recomposition, but a scroll from index 2 to 1 hides the button.
    val showScrollToBottomButton by remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex > FAB_VISIBILITY_INDEX_THRESHOLD }
    }

    // Box stacks its children, so chatOverflowContent, drawn after the Column, sits above both the
    // list and the input.
    Box {
        Column {
            // weight(1F) gives the list all the height the input leaves free, so the input stays
            // pinned at the bottom.
            ChatList(
                items = items,
                showScrollToBottomButton = showScrollToBottomButton,
                onLinkClick = onLinkClick,
                onChoiceClick = onChoiceClick,
                onRetryStartChatClick = onRetryStartChatClick,
                onMessageAttachmentClick = onMessageAttachmentClick,
                onResendMessageClick = onResendMessageClick,
                onMessageActionsClick = onMessageActionsClick,
                onRetryCreateFollowUpClick = onRetryCreateFollowUpClick,
                onRetryFollowUpMessageActionsClick = onRetryFollowUpMessageActionsClick,
                onChatTaskBoxClick = onChatTaskBoxClick,
                onClickSnapToBottom = {
                    coroutineScope.launch { lazyListState.scrollToBottom() }
                },
                lazyListState = lazyListState,
                modifier = Modifier
                    .weight(1F)
            )

            // launch this snippet when items change
            LaunchedEffect(items) {
                // This also runs on first composition. Because keys are compared with equals, a
                // new list with equal contents does not restart the scroll, and it pulls the user
                // down even if they had scrolled up to read older rows.
                lazyListState.scrollToBottom()
            }

            // When hideChatInput is true the input animates out and the weighted list grows into
            // the freed space.
            AnimatedVisibility(visible = !hideChatInput) {
                // Resolved once here so the text shown in the input and the text sent by
                // onSendClick are the same value.
                val messageAsText = message.composeString()
                // Both attachment flags come from enableAttachmentButtons, so file picking and the
                // camera are switched on or off together.
                ChatInput(
                    text = messageAsText,
                    onTextChange = onCommentChange,
                    hint = hint.composeString(),
                    replyText = replyBoxText,
                    canSend = showSendButton,
                    inputTextSizeMode = InputTextSizeMode.Large,
                    canAttachFile = enableAttachmentButtons,
                    canOpenCamera = enableAttachmentButtons,
                    onOpenFilePicker = onOpenFilePickerClick,
                    onChoosePhoto = onGalleryClick,
                    onOpenCamera = onCameraClick,
                    onSendClick = remember(
                        onSendMessageClick,
                        messageAsText
                    ) { { onSendMessageClick(messageAsText) } },
                    hideKeyboardOnSend = closeKeyboardOnSend,
                    isEnabled = !disableChatInput,
                    onDisabledClick = onDisabledChatInputClick,
                    extraContent = intermediateChatInputContent
                )

            }
        }

        // Only called in BoxScope, which lets overlays such as OverFlow use align against the
        // whole chat area.
        chatOverflowContent()
    }
}

@Suppress("LongParameterList")
@Composable
private fun ChatList(
    items: List<ChatItem>,
    showScrollToBottomButton: Boolean,
    onLinkClick: (type: String, url: String) -> Unit,
    onChoiceClick: (event: String, title: String) -> Unit,
    onRetryStartChatClick: () -> Unit,
    onMessageAttachmentClick: (messageAttachment: MessageAttachment) -> Unit,
    onResendMessageClick: (messageId: String) -> Unit,
    onMessageActionsClick: (messageId: String) -> Unit,
    onRetryCreateFollowUpClick: () -> Unit,
    onRetryFollowUpMessageActionsClick: () -> Unit,
    onChatTaskBoxClick: (task: Task) -> Unit,
    onClickSnapToBottom: () -> Unit,
    lazyListState: LazyListState,
    modifier: Modifier
) {
    // The Box lets the scroll-to-bottom button float over the list's bottom-end corner instead of
    // taking space of its own.
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier
                .semantics {
                    testTag = CHAT_LIST_TAG
                    // Reports the full item count, including rows that are off-screen and not yet
                    // composed, so tests can check the size without scrolling.
                    setListSize(items.size)
                },
            reverseLayout = true,
            contentPadding = PaddingValues(vertical = 8.dp),
            state = lazyListState
        ) {
            // The list is laid out from the bottom, so the newest item goes first.
            val reversedItems = items.asReversed()
            // asReversed is a reversed view of the list, not a copy. Combined with reverseLayout,
            // the last element of items sits at index 0 on the bottom, and on screen the rows read
            // top to bottom in the same order as items. The index argument is not used.
            itemsIndexed(reversedItems) { _, item ->
                ChatListItem(
                    item = item,
                    modifier = Modifier,
                    onLinkClick = onLinkClick,
                    onChoiceClick = onChoiceClick,
                    onRetryStartChatClick = onRetryStartChatClick,
                    onMessageAttachmentClick = onMessageAttachmentClick,
                    onResendMessageClick = onResendMessageClick,
                    onMessageActionsClick = onMessageActionsClick,
                    onRetryCreateFollowUpClick = onRetryCreateFollowUpClick,
                    onRetryFollowUpMessageActionsClick = onRetryFollowUpMessageActionsClick,
                    onChatTaskBoxClick = onChatTaskBoxClick
                )
            }
        }
        // Declared after the LazyColumn so it draws on top of the rows.
        ScrollToBottomButton(
            show = showScrollToBottomButton,
            onClick = onClickSnapToBottom
        )
    }
}

@Suppress("LongParameterList")
@Composable
private fun ChatListItem(
    item: ChatItem,
    modifier: Modifier,
    onLinkClick: (type: String, url: String) -> Unit,
    onChoiceClick: (event: String, title: String) -> Unit,
    onRetryStartChatClick: () -> Unit,
    onMessageAttachmentClick: (messageAttachment: MessageAttachment) -> Unit,
    onResendMessageClick: (messageId: String) -> Unit,
    onMessageActionsClick: (messageId: String) -> Unit,
    onRetryCreateFollowUpClick: () -> Unit,
    onRetryFollowUpMessageActionsClick: () -> Unit,
    onChatTaskBoxClick: (task: Task) -> Unit
) {
    // FailedToConnect, Loading and FailedToCreateFollowUp are matched by equality without `is`,
    // while the other branches match on type. An item of a type with no branch here draws nothing.
    when (item) {
        is Choice -> ChoiceItem(
            item = item,
            modifier = modifier,
            onChoiceClick = onChoiceClick
        )

        // The whole line is one tap target that retries starting the chat, even though only the
        // trailing retry word is bold.
        FailedToConnect -> FailedMessageItem(
            modifier = modifier,
            text = buildAnnotatedString {
                append(stringResource(com.soldevik.support.R.string.support_chat_item_connecting_error))
                append(" ")
                appendStyledText(
                    text = stringResource(com.soldevik.support.R.string.support_chat_item_retry_highlight),
                    spanStyle = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                )
            },
            onTapToRetryClick = onRetryStartChatClick
        )

        // Uses a literal test tag instead of one of the shared constants above.
        Loading -> LoadingItem(
            modifier = modifier.testTag("loading_item_tag"),
            text = stringResource(com.soldevik.support.R.string.support_chat_connecting_to_chat)
        )

        is Message -> MessageItem(
            item = item,
            modifier = modifier,
            onLinkClick = onLinkClick
        )

        is MessageAttachment.File -> MessageAttachmentFileItem(
            item = item,
            modifier = modifier,
            onMessageAttachmentClick = onMessageAttachmentClick
        )
        is MessageAttachment.Image -> MessageAttachmentImageItem(
            item = item,
            modifier = modifier,
            onMessageAttachmentClick = onMessageAttachmentClick
        )
        is MessageAttachment.Video -> MessageAttachmentVideoItem(
            item = item,
            modifier = modifier,
            onMessageAttachmentClick = onMessageAttachmentClick
        )
        is FailedToSendMessage -> FailedToSendMessageItem(
            message = item,
            modifier = modifier,
            onResendMessageClick = onResendMessageClick,
            onMessageActionsClick = onMessageActionsClick
        )

        // Tap retries creating the follow-up and long press opens its actions; neither callback
        // gets an id, unlike the failed-send row.
        FailedToCreateFollowUp -> FailedToCreateFollowUpItem(
            modifier = modifier,
            onRetryCreateFollowUpClick = onRetryCreateFollowUpClick,
            onRetryFollowUpMessageActionsClick = onRetryFollowUpMessageActionsClick
        )

        is Date -> DateItem(
            date = item,
            modifier = modifier
        )

        is TaskBox -> ChatTaskBox(
            title = stringResource(item.title),
            description = item.description?.composeString(),
            status = stringResource(item.status),
            statusLabelStyle = item.bgLabelStyle,
            isClickable = item.enabled,
            onClick = remember(onChatTaskBoxClick, item) { { onChatTaskBoxClick(item.task) } },

            modifier = modifier.testTag(CHAT_LIST_TASK_ITEM_TAG)
        )
    }
}

@Composable
private fun DateItem(date: Date, modifier: Modifier) {
    // fillMaxWidth with center arrangement keeps the date stamp centered whatever its text width.
    Row(
        modifier = modifier
            .testTag(CHAT_LIST_DATE_ITEM_TAG)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        DateStamp(text = date.text)
    }
}

@Composable
private fun ChoiceItem(
    item: Choice,
    modifier: Modifier,
    onChoiceClick: (event: String, title: String) -> Unit
) {
    // Resolved once so the chip label and the title given to onChoiceClick are the same string.
    val title = item.title.composeString()
    // Choices are always placed on the right, on the outgoing side, and never get the error
    // background.
    ChatItemRow(highlightError = false, highlightRight = true) {
        // Never shown as selected, and maxLines is unbounded so long choice titles wrap instead of
        // being cut.
        BgChoiceChip(
            modifier = modifier
                .testTag(CHAT_LIST_CHOICE_ITEM_TAG),
            selected = false,
            text = title,
            maxLines = Int.MAX_VALUE,
            onClick = {
                onChoiceClick(
                    item.event,
                    title
                )
            }
        )
    }
}

@Composable
private fun FailedMessageItem(modifier: Modifier, text: AnnotatedString, onTapToRetryClick: () -> Unit) {
    // The click area covers the full width, padding included, so taps beside the text also retry.
    BgText(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable(onClick = onTapToRetryClick),
        text = text,
        textAlign = TextAlign.Center,
        color = BgTheme.colors.error,
        style = BgTheme.typography.body2
    )
}

@Composable
private fun FailedToSendMessageItem(
    message: FailedToSendMessage,
    modifier: Modifier,
    onResendMessageClick: (messageId: String) -> Unit,
    onMessageActionsClick: (messageId: String) -> Unit
) {
    // The background uses a fresh Modifier, and the caller's modifier goes on the text instead, so
    // the text gets the click handling and test tag.
    Row(
        modifier = Modifier
            .background(getChatRowErrorBackground()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weighted spacer takes the free width and pushes the error text to the end of the
        // row, on the outgoing side.
        Spacer(modifier = Modifier.weight(1f))
        BgText(
            modifier = modifier
                .combinedClickable(
                    onClick = remember(onResendMessageClick, message) {
                        { onResendMessageClick(message.messageId) }
                    },
                    onLongClick = remember(onMessageActionsClick, message) {
                        { onMessageActionsClick(message.messageId) }
                    }
                )
                .padding(8.dp)
                .testTag(CHAT_LIST_FAILED_TO_SEND_MESSAGE_ITEM_TAG),
            text = buildAnnotatedString {
                append(stringResource(com.soldevik.support.R.string.support_chat_item_send_message_error))
                append(" ")
                appendStyledText(
                    text = stringResource(com.soldevik.support.R.string.support_chat_item_retry_highlight),
                    spanStyle = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                )
            },
            color = BgTheme.colors.error,
            style = BgTheme.typography.body2
        )
    }
}

/**
 * Laid out like FailedToSendMessageItem and uses the same send-error string, so the two rows look
 * the same and differ only in test tag and callbacks.
 */
@Composable
private fun FailedToCreateFollowUpItem(
    modifier: Modifier,
    onRetryCreateFollowUpClick: () -> Unit,
    onRetryFollowUpMessageActionsClick: () -> Unit
) {
    Row(
        modifier = Modifier.background(getChatRowErrorBackground()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(modifier = Modifier.weight(1f))
        BgText(
            modifier = modifier
                .combinedClickable(
                    onClick = remember(onRetryCreateFollowUpClick) { { onRetryCreateFollowUpClick() } },
                    onLongClick = remember(onRetryFollowUpMessageActionsClick) { { onRetryFollowUpMessageActionsClick() } }
                )
                .padding(8.dp)
                .testTag(CHAT_LIST_FAILED_TO_CREATE_FOLLOW_UP_ITEM_TAG),
            text = buildAnnotatedString {
                append(stringResource(com.soldevik.support.R.string.support_chat_item_send_message_error))
                append(" ")
                appendStyledText(
                    text = stringResource(com.soldevik.support.R.string.support_chat_item_retry_highlight),
                    spanStyle = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                )
            },
            color = BgTheme.colors.error,
            style = BgTheme.typography.body2
        )
    }
}

@Composable
private fun LoadingItem(
    modifier: Modifier,
    text: String
) {
    // Secondary text color and full-width centering show it as a status line rather than a message
    // bubble.
    BgText(
        text = text,
        style = BgTheme.typography.body2,
        color = BgTheme.bgTextThemeColors.textColorSecondary,
        textAlign = TextAlign.Center,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
private fun MessageItem(
    item: Message,
    modifier: Modifier,
    onLinkClick: (type: String, url: String) -> Unit
) {
    // Outgoing messages align to the end; any other message type aligns to the start.
    ChatItemRow(
        highlightError = item.highlightError,
        highlightRight = item.messageType == MessageUiType.OUTGOING
    ) {
        // Fully qualified because the Message item type imported above has the same simple name.
        com.soldevik.support.chat.ui.Message(
            modifier = modifier
                .testTag(CHAT_LIST_MESSAGE_ITEM_TAG)
                .semantics {
                    // Exposes the message type's enum name in semantics so tests can tell incoming
                    // and outgoing rows apart.
                    setChatMessageType(item.messageType.name)
                },
            messageType = item.messageType,
            message = null,
            onViewFullMessage = {},
            messageState = item.state,
            text = item.text.composeString(),
            messageFormat = item.messageFormat,
            timestamp = item.timestamp,
            onLinkClick = onLinkClick,
        )
    }
}

@Composable
private fun MessageAttachmentFileItem(
    item: MessageAttachment.File,
    modifier: Modifier,
    onMessageAttachmentClick: (messageAttachment: MessageAttachment) -> Unit
) {
    ChatItemRow(
        highlightError = item.highlightError,
        highlightRight = item.messageType == MessageUiType.OUTGOING
    ) {
        // Of the three attachment rows, only the image row adds a test tag and the message-type
        // semantics; the file and video rows add neither.
        ChatFileAttachment(
            modifier = modifier,
            fileName = item.fileName,
            size = item.size,
            style = item.chatAttachmentStyle,
            onClick = remember(onMessageAttachmentClick, item) { { onMessageAttachmentClick(item) } }
        )
    }
}

@Composable
private fun MessageAttachmentImageItem(
    item: MessageAttachment.Image,
    modifier: Modifier,
    onMessageAttachmentClick: (messageAttachment: MessageAttachment) -> Unit
) {
    ChatItemRow(
        highlightError = item.highlightError,
        highlightRight = item.messageType == MessageUiType.OUTGOING
    ) {
        // Tagged with the same message-type semantics as text messages, so tests can check which
        // side an image was sent from.
        ChatImageAttachment(
            modifier = modifier
                .testTag(CHAT_LIST_IMAGE_ATTACHMENT_TAG)
                .semantics { setChatMessageType(item.messageType.name) },
            thumbnailUri = item.thumbnailUri,
            style = item.chatAttachmentStyle,
            onClick = remember(onMessageAttachmentClick, item) { { onMessageAttachmentClick(item) } }
        )
    }
}

@Composable
private fun MessageAttachmentVideoItem(
    item: MessageAttachment.Video,
    modifier: Modifier,
    onMessageAttachmentClick: (messageAttachment: MessageAttachment) -> Unit
) {
    ChatItemRow(
        highlightError = item.highlightError,
        highlightRight = item.messageType == MessageUiType.OUTGOING
    ) {
        ChatVideoAttachment(
            modifier = modifier,
            thumbnailUri = item.thumbnailUri,
            duration = item.duration,
            style = item.chatAttachmentStyle,
            onClick = remember(onMessageAttachmentClick, item) { { onMessageAttachmentClick(item) } }
        )
    }
}

@Composable
private fun ChatItemRow(
    highlightError: Boolean,
    highlightRight: Boolean,
    content: @Composable () -> Unit
) {
    // background comes before fillMaxWidth in the chain, so the error color covers the full row
    // width and not just the content.
    Row(
        modifier = Modifier
            .then(
                if (highlightError) {
                    Modifier.background(getChatRowErrorBackground())
                } else {
                    Modifier
                }
            )
            .fillMaxWidth(),
        horizontalArrangement = if (highlightRight) {
            Arrangement.End
        } else {
            Arrangement.Start
        },
        verticalAlignment = Alignment.Top,
    ) {
        content()
    }
}

/**
 * Public so the screen can call it inside chatOverflowContent. The sheet appears when resource is
 * non-null and leaves with the exit animation when it becomes null.
 */
@Composable
fun BoxScope.OverFlow(
    resource: TextResource?,
    secondaryButtonTitle: String,
    primaryButtonTitle: String,
    onOverflowSecondaryButtonClick: () -> Unit,
    onOverflowPrimaryButtonClick: () -> Unit,
) {
    AnimatedVisibility(
        modifier = Modifier.align(Alignment.BottomCenter),
        visible = resource != null,
        enter = overflowSheetEnterTransition,
        exit = overflowSheetExitTransition
    ) {
        // When resource is null, for example while the exit animation still draws the sheet, an
        // empty message is passed.
        OverflowSheet(
            modifier = Modifier
                .clickable(false, onClick = {})
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(16.dp),
            message = resource?.composeString() ?: "",
            primaryButtonTitle = primaryButtonTitle,

            secondaryButtonTitle = secondaryButtonTitle,
            onSecondaryButtonClick = onOverflowSecondaryButtonClick,
            onPrimaryButtonClick = onOverflowPrimaryButtonClick
        )
    }
}

@Composable
private fun BoxScope.ScrollToBottomButton(
    show: Boolean,
    onClick: () -> Unit
) {
    AnimatedVisibility(
        modifier = Modifier.align(Alignment.BottomEnd),
        visible = show,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The padding keeps the button off the screen edges; a click only calls back, and the
        // caller starts the scroll.
        SnapToBottom(
            onClick = onClick,
            modifier = Modifier.padding(end = 16.dp, bottom = 16.dp)
        )
    }
}

/**
 * With reverseLayout, index 0 is the newest row at the bottom. This suspends until the animation
 * ends, so callers run it inside a coroutine, as Chat does with coroutineScope and LaunchedEffect.
 */
internal suspend fun LazyListState.scrollToBottom() =
    animateScrollToItem(index = 0)
