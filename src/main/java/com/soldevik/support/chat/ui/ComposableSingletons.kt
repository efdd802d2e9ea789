/*
 * Holds ready-made composable lambdas grouped by the screen code that uses them: attachment
 * placeholders and trailing status indicators, a column of two task boxes, and a column of three
 * outgoing messages. Each field is built with composableLambdaInstance from a fixed key with
 * tracked set to false, then cast to the plain composable function type that callers pass around.
 * Each nested object is initialized when it is first accessed, so its lambdas are created then and
 * not before. None of the lambdas capture outer values, so their output depends only on their
 * parameters and on the composition locals they read.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.support.session.models.MessageFormat

// composableLambdaInstance returns a ComposableLambda, which implements the composable function types below.
object ComposableSingletons {

    object ChatAttachmentsKt {
        /**
         * Draws the error form of Placeholder and ignores the BoxScope receiver, so the caller's
         * box alone decides where it sits.
         */
        internal var lambda_1: @Composable BoxScope.() -> Unit = composableLambdaInstance(
            key = 1095275105,
            tracked = false
        ) @Composable { _: BoxScope ->
            Placeholder(hasError = true) } as @Composable BoxScope.() -> Unit

        /**
         * Same as lambda_1 but with hasError false, giving the normal placeholder.
         */
        internal var lambda_2: @Composable BoxScope.() -> Unit = composableLambdaInstance(
            key = 1526191906,
            tracked = false
        ) @Composable { _: BoxScope ->
            Placeholder(hasError = false) } as @Composable BoxScope.() -> Unit

        /**
         * Content for a video attachment that failed to load, again ignoring the box receiver.
         */
        internal var lambda_3: @Composable BoxScope.() -> Unit = composableLambdaInstance(
            key = 590548609,
            tracked = false
        ) @Composable { _: BoxScope ->
            FailedVideoAttachmentContent() } as @Composable BoxScope.() -> Unit

        /**
         * Maps an attachment style to the trailing indicator drawn beside it. Only LONG_LOADING
         * and ERROR produce anything; every other style falls to the empty else branch and draws
         * nothing, so no space is taken.
         */
        internal var lambda_4: @Composable (ChatAttachmentStyle) -> Unit = composableLambdaInstance(
            key = -850535594,
            tracked = false
        ) @Composable { attachmentStyle: ChatAttachmentStyle ->
            when (attachmentStyle) {
                // Both drawn branches use the same 4.dp end padding, so swapping a spinner for an
                // error icon does not shift the surrounding layout.
                ChatAttachmentStyle.LONG_LOADING -> BgProgressIndicator(
                    modifier = Modifier.padding(end = 4.dp),
                    size = BgProgressIndicatorSize.Regular
                )

                // The tint follows the system dark-mode setting rather than the app theme, and is
                // read again whenever this lambda recomposes, so toggling dark mode switches
                // between the two reds.
                ChatAttachmentStyle.ERROR -> BgIcon(
                    imageVector = Icons.alert,
                    tint = if (isSystemInDarkTheme()) BgColorPalette.Red.peach else BgColorPalette.Red.thunderbird,
                    modifier = Modifier.padding(end = 4.dp)
                )

                else -> {
                }
            }
        } as @Composable (ChatAttachmentStyle) -> Unit
    }

    /**
     * A single fixed layout with no parameters, showing task boxes on the theme background.
     */
    object ChatTaskBoxKt {
        internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = 724194383,
            tracked = false
        ) @Composable {
            // The two boxes cover both task states: clickable with a description, and not
            // clickable with a null description.
            Column(
                modifier = Modifier
                    .background(BgTheme.colors.background)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ChatTaskBox(
                    title = "title",
                    description = "description",
                    status = "status",
                    statusLabelStyle = BgLabelStyle.INFORMATIVE,
                    isClickable = true,
                    onClick = {}
                )
                ChatTaskBox(
                    title = "title",
                    description = null,
                    status = "status",
                    statusLabelStyle = BgLabelStyle.INFORMATIVE,
                    isClickable = false,
                    onClick = {}
                )
            }
        } as @Composable () -> Unit
    }

    /**
     * Shows a stack of outgoing messages on the primary surface colour.
     */
    object MessageKt {
        internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = -774113600,
            tracked = false
        ) @Composable {
            // fillMaxWidth gives the messages the full width to lay out in, and spacedBy puts 8.dp
            // between consecutive messages only, not before the first or after the last.
            Column(
                modifier = Modifier
                    .background(BgTheme.bgSurfaceColors.surfacePrimary)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The first two messages differ only in text length, a short reply and a longer
                // sentence, both already sent.
                Message(
                    avatar = null,
                    messageAction = {},
                    uiType = MessageUiType.OUTGOING,
                    state = MessageUiState.SENT,
                    messageContent = "OK",
                    format = MessageFormat.PLAIN_TEXT,
                    messageTime = "12:00pm",
                    onImageMessageTap = { _, _ -> }
                )
                Message(
                    avatar = null,
                    messageAction = {},
                    uiType = MessageUiType.OUTGOING,
                    state = MessageUiState.SENT,
                    messageContent = "Hi George, we’re here to help you!",
                    format = MessageFormat.PLAIN_TEXT,
                    messageTime = "12:00pm",
                    onImageMessageTap = { _, _ -> }
                )
                // The only message in SENDING state; its text is two string literals joined into
                // one long line, which gives a much longer body than the other two.
                Message(
                    avatar = null,
                    messageAction = {},
                    uiType = MessageUiType.OUTGOING,
                    state = MessageUiState.SENDING,
                    messageContent = "Let us know what you need and visit the following link " +
                        "https://www.homes.example",
                    format = MessageFormat.PLAIN_TEXT,
                    messageTime = "12:00pm",
                    onImageMessageTap = { _, _ -> }
                )
            }
        } as @Composable () -> Unit
    }
}
