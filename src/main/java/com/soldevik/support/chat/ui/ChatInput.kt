/*
 * Builds a chat composer: an animated reply banner sits above a column holding a divider, the text
 * field, optional caller content and a row of attach, gallery, camera and send buttons.
 * ChatInput's isEnabled is ANDed into each child's flag and dims them to half opacity. While
 * disabled, a pointer-input modifier on the column takes every tap and reports it through
 * onDisabledClick. The send callback is wrapped so the software keyboard can be hidden after
 * sending when hideKeyboardOnSend is set.
 */
package com.soldevik.support.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldevik.compose.semantics.enabled
import com.soldevik.designsystem.compose.button.BgIconButton
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.IconWithBackground
import com.soldevik.designsystem.compose.icon.ProvideIconThemeColors
import com.soldevik.designsystem.compose.text.BgBasicTextField
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.support.R

/**
 * UI tests use these tags to find the root column, the text field and each action button.
 */
internal const val CHAT_INPUT_ROOT_TAG = "chat_input_root_tag"
internal const val CHAT_INPUT_TEXT_FIELD_TAG = "chat_input_text_field_tag"
internal const val CHAT_INPUT_FILE_PICKER_BUTTON_TAG = "chat_input_file_picker_button_tag"
internal const val CHAT_INPUT_GALLERY_BUTTON_TAG = "chat_input_gallery_button_tag"
internal const val CHAT_INPUT_CAMERA_BUTTON_TAG = "chat_input_camera_button_tag"
internal const val CHAT_INPUT_SEND_BUTTON_TAG = "chat_input_send_button_tag"

@Composable
fun ChatInput(
    text: String,
    replyText: String?,
    hint: String,
    canSend: Boolean,
    onTextChange: (String) -> Unit,
    inputTextSizeMode: InputTextSizeMode,
    canAttachFile: Boolean,
    canOpenCamera: Boolean,
    onOpenFilePicker: () -> Unit,
    onChoosePhoto: () -> Unit,
    onOpenCamera: () -> Unit,
    onSendClick: () -> Unit,
    hideKeyboardOnSend: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onDisabledClick: () -> Unit = {},
    extraContent: @Composable (ColumnScope.() -> Unit)? = null
) {
    // The controller is read only when hideKeyboardOnSend is true, so the hide call in the send
    // wrapper does nothing otherwise.
    val keyboardController = if (hideKeyboardOnSend) LocalSoftwareKeyboardController.current else null

    Column {
        // weight(1f, false) lets the reply banner shrink when space is tight without forcing it to
        // fill. It sits outside the modifier-bearing column, so the caller's modifier and the
        // disabled tap interception do not reach it.
        ReplyBox(modifier = Modifier.weight(1f, false), replyText = replyText)

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .disableDownstreamClicks(disabled = !isEnabled, doOnUp = onDisabledClick)
                .semantics {
                    testTag = CHAT_INPUT_ROOT_TAG
                    enabled(isEnabled)
                },
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            BgDivider()

            BgBasicTextField(
                text = text,
                hint = hint,
                onValueChange = onTextChange,
                modifier = Modifier
                    .testTag(CHAT_INPUT_TEXT_FIELD_TAG)
                    .padding(horizontal = 16.dp)
                    .enableAlpha(isEnabled),
                maxLines = inputTextSizeMode.maxLines,
                isEnabled = isEnabled
            )

            // The caller's content gets this ColumnScope, so it sits between the field and the
            // actions with the same 16dp spacing.
            extraContent?.invoke(this)

            // Every flag is ANDed with isEnabled, so a disabled input also dims the buttons and
            // hides send, although the modifier above already blocks their clicks.
            ChatInputActions(
                canSend = canSend && isEnabled,
                canAttachFile = canAttachFile && isEnabled,
                canOpenCamera = canOpenCamera && isEnabled,
                onOpenFilePicker = onOpenFilePicker,
                onChoosePhoto = onChoosePhoto,
                onOpenCamera = onOpenCamera,
                onSendClick = {
                    onSendClick()
                    keyboardController?.hide()
                }
            )
        }
    }
}

@Composable
private fun ReplyBox(
    modifier: Modifier,
    replyText: String?
) {
    // Banner colours follow the system dark setting, not an app-level theme flag.
    val (backgroundColor, dividerColor) = if (isSystemInDarkTheme()) {
        BgColorPalette.Blue.chathamsBlue to BgColorPalette.Blue.blueMain
    } else {
        BgColorPalette.Blue.pattensBlue to BgColorPalette.Blue.spindle
    }
    // The banner shows whenever replyText is non-null, even for an empty string.
    AnimatedVisibility(
        visible = replyText != null,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(backgroundColor)
        ) {
            BgDivider(color = dividerColor)

            BgText(
                text = stringResource(R.string.support_session_replying_to),
                style = BgTheme.typography.caption1,
                modifier = Modifier.padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 16.dp
                )
            )

            // The content lambda is still composed during the exit animation, after replyText has
            // become null, so "" keeps it valid while it fades out.
            BgText(
                text = replyText ?: "",
                style = BgTheme.typography.body1,
                modifier = Modifier.padding(
                    top = 8.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun ChatInputActions(
    canSend: Boolean,
    canAttachFile: Boolean,
    canOpenCamera: Boolean,
    onOpenFilePicker: () -> Unit,
    onChoosePhoto: () -> Unit,
    onOpenCamera: () -> Unit,
    onSendClick: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The layout is a 20dp lead, 32dp gaps between the three attach actions, then a weighted
        // spacer that pushes send to the trailing edge.
        Spacer(modifier = Modifier.size(20.dp))
        OpenFilePickerButton(onOpenFilePicker, isEnabled = canAttachFile)
        Spacer(modifier = Modifier.size(32.dp))
        QuickActionButton(
            modifier = Modifier.testTag(CHAT_INPUT_GALLERY_BUTTON_TAG),
            onClick = onChoosePhoto,
            icon = Icons.photoStack,
            isEnabled = canAttachFile
        )
        Spacer(modifier = Modifier.size(32.dp))
        QuickActionButton(
            modifier = Modifier.testTag(CHAT_INPUT_CAMERA_BUTTON_TAG),
            onClick = onOpenCamera,
            icon = Icons.camera,
            isEnabled = canAttachFile && canOpenCamera
        )
        Spacer(modifier = Modifier.weight(1f))
        SendButton(
            isEnabled = canSend,
            onSendClick
        )
    }
}

@Composable
private fun OpenFilePickerButton(
    onOpenFilePicker: () -> Unit,
    isEnabled: Boolean
) {
    // copy keeps the other theme colours and overrides only background and stroke.
    // ProvideIconThemeColors scopes the override to this button's IconWithBackground.
    val colorsOverride = if (isSystemInDarkTheme()) {
        BgTheme.iconWithBackgroundColors.copy(
            backgroundColor = BgColorPalette.Blue.spindle,
            strokeColor = BgColorPalette.Grey.jet,
        )
    } else {
        BgTheme.iconWithBackgroundColors.copy(
            backgroundColor = BgColorPalette.Blue.chathamsBlue,
            strokeColor = BgColorPalette.Blue.pattensBlue,
        )
    }

    ProvideIconThemeColors(iconWithBackgroundColors = colorsOverride) {
        // The same 40dp size sets both the button and its drawn background, so the circle fills
        // the hit area.
        val buttonSize = BgIconSize.Custom(40.dp)
        BgIconButton(
            onClick = onOpenFilePicker,
            modifier = Modifier
                .testTag(CHAT_INPUT_FILE_PICKER_BUTTON_TAG)
                .size(buttonSize.dp)
                .enableAlpha(isEnabled),
            isEnabled = isEnabled
        ) {
            IconWithBackground(
                icon = Icons.WithBackground.add,
                iconSize = BgIconSize.Medium,
                backgroundSize = buttonSize
            )
        }
    }
}

@Composable
private fun QuickActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    icon: DrawableResource.BgIcon,
    isEnabled: Boolean
) {
    // Medium is used for both the button size and the icon size, so the icon fills the button.
    val buttonSize = BgIconSize.Medium
    val iconColor = if (isSystemInDarkTheme()) {
        BgColorPalette.Blue.spindle
    } else {
        BgColorPalette.Blue.chathamsBlue
    }

    BgIconButton(
        onClick = onClick,
        modifier = modifier
            .size(buttonSize.dp)
            .enableAlpha(isEnabled),
        isEnabled = isEnabled
    ) {
        BgIcon(
            resource = icon,
            size = buttonSize,
            tint = iconColor,
        )
    }
}

@Composable
private fun SendButton(
    isEnabled: Boolean,
    onSendClick: () -> Unit
) {
    // The fixed 48dp height keeps the row from changing height as send fades in and out.
    Box(
        modifier = Modifier.height(48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Send is hidden rather than dimmed. This BgIconButton gets no isEnabled, so visibility is
        // its only gate.
        AnimatedVisibility(
            visible = isEnabled,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            val colorsOverride = if (isSystemInDarkTheme()) {
                BgTheme.iconWithBackgroundColors.copy(
                    backgroundColor = BgColorPalette.Grey.night,
                    strokeColor = BgColorPalette.Blue.havelockBlue,
                )
            } else {
                BgTheme.iconWithBackgroundColors.copy(
                    backgroundColor = BgColorPalette.Grey.white,
                    strokeColor = BgColorPalette.Blue.denim,
                )
            }

            ProvideIconThemeColors(iconWithBackgroundColors = colorsOverride) {
                val buttonSize = BgIconSize.Custom(40.dp)
                BgIconButton(
                    onClick = onSendClick,
                    modifier = Modifier
                        .testTag(CHAT_INPUT_SEND_BUTTON_TAG)
                        .padding(end = 20.dp)
                ) {
                    IconWithBackground(
                        icon = Icons.WithBackground.send,
                        iconPadding = 2.dp,
                        iconSize = BgIconSize.Medium,
                        backgroundSize = buttonSize
                    )
                }
            }
        }
    }
}

/**
 * Disabled controls draw at 0.5 alpha. Enabled ones stay at 1f.
 */
private fun Modifier.enableAlpha(isEnabled: Boolean) = alpha(if (isEnabled) 1f else 0.5f)

// When disabled, swallows every gesture so children get no clicks, and reports a completed tap through doOnUp.
private fun Modifier.disableDownstreamClicks(
    disabled: Boolean,
    doOnUp: () -> Unit
): Modifier {
    // When enabled, the modifier chain is returned as is, so no pointer handling is added.
    return if (disabled) {
        pointerInput(Unit) {
            // The block restarts for each new gesture once all pointers are lifted.
            forEachGesture {
                awaitPointerEventScope {
                    // The default pass here is Main, which reaches children before this parent, so
                    // a child may already have consumed the down. Passing false still starts the
                    // gesture.
                    awaitFirstDown(false).consume()
                    val up = waitUpEventFromTopToBottom()

                    // A null up means the gesture was cancelled, so no callback fires.
                    if (up != null) {
                        // The up arrived on the Initial pass, before any child. Consuming it makes
                        // child click handlers treat the gesture as cancelled, so none of them
                        // fires.
                        up.consume()
                        doOnUp()
                    }
                }
            }
        }
    } else {
        this
    }
}

// Waits for all pointers to go up on the initial pass; returns null when the gesture is consumed or leaves the bounds.
private suspend fun AwaitPointerEventScope.waitUpEventFromTopToBottom(): PointerInputChange? {
    // The Initial pass reaches this parent before its children, which lets the up be taken first.
    var event = awaitPointerEvent(PointerEventPass.Initial)
    while (true) {
        // With multi-touch, every pointer must be up. The first change is then reported as the up.
        if (event.changes.all { it.changedToUp() }) return event.changes.first()
        event.changes.forEach {
            // Any consumed change, or any pointer outside the node's size plus
            // extendedTouchPadding, abandons the tap.
            if (it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding)) return null
        }

        // This waits for the same event on the Final pass, after children and Main handlers have
        // run. If anything consumed it there, such as a scroll, the tap is dropped.
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) return null

        // It then moves on to the next event on the Initial pass, so the check above runs first
        // again.
        event = awaitPointerEvent(PointerEventPass.Initial)
    }
}
