/*
 * Renders one support chat bubble in Compose. Message stacks an optional quoted-reply header above
 * the message body inside a rounded column with a capped width. PureMessage colors the body from
 * the message's direction and delivery state, then lays out the text next to a timestamp or
 * sending label. MessageText picks a renderer by format and sends every link tap to a single
 * callback as a tag and value pair. Each color has a dark and a light variant, chosen by the
 * system theme.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.core.ui.BgMarkdownText
import com.soldevik.core.ui.HtmlText
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.selection.BgSelectionContainer
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette.Blue
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette.Grey
import com.soldevik.support.R
import com.soldevik.support.session.models.MessageFormat
import com.soldevik.text.linkify.linkify
import com.soldevik.text.linkify.LinkifyTag

/**
 * Set on the body text in every format, so UI tests can find the message body whichever renderer
 * draws it.
 */
const val PURE_MESSAGE_TAG = "pure_message_tag"

@Composable
fun Message(
    message: ReplyMessage?,
    onViewFullMessage: () -> Unit,
    messageType: MessageUiType,
    messageState: MessageUiState,
    text: String,
    messageFormat: MessageFormat,
    timestamp: String,
    onLinkClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes after widthIn, so the reply header and the body share the same 16dp rounded
    // corners and the same maximum width, taken in dp from getMaxChatItemWidth.
    Column(
        modifier = modifier
            .widthIn(max = getMaxChatItemWidth().dp)
            .clip(RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no reply message, only the body is drawn and onViewFullMessage can never be
        // triggered.
        message?.let {
            ReplyTo(
                sender = it.sender,
                text = it.text,
                onViewFullMessage = onViewFullMessage,
            )
        }
        PureMessage(
            messageType = messageType,
            messageState = messageState,
            text = text,
            messageFormat = messageFormat,
            timestamp = timestamp,
            onLinkClick = onLinkClick,
        )
    }
}

@Composable
private fun ReplyTo(
    sender: String,
    text: String,
    onViewFullMessage: () -> Unit,
) {
    // Modifier order matters here: background and clickable come before padding, so the tap area
    // and its ripple cover the whole padded header, not just its contents.
    Column(
        modifier = Modifier
            .background(if (isSystemInDarkTheme()) Blue.chathamsBlue else Blue.pattensBlue)
            .clickable { onViewFullMessage() }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BgIcon(
                painter = Icons.arrowReturn,
                size = BgIconSize.Small,
            )
            BgText(
                text = sender,
                style = BgTheme.typography.subtitle2,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
        // The quoted text is cut to two lines with an ellipsis, so the full quote is reachable
        // only through the clickable header.
        BgText(
            text = text,
            maxLines = 2,
            style = BgTheme.typography.caption1,
            overflow = TextOverflow.Ellipsis,
        )
        BgText(
            text = stringResource(R.string.support_chat_reply_view_full_message),
            style = BgTheme.typography.subtitle2,
            color = if (isSystemInDarkTheme()) Blue.havelockBlue else Blue.denim,
        )
    }
}

@Composable
private fun PureMessage(
    messageType: MessageUiType,
    messageState: MessageUiState,
    text: String,
    messageFormat: MessageFormat,
    timestamp: String,
    onLinkClick: (String, String) -> Unit,
) {
    // FlowRow keeps the timestamp on the same line as the text when both fit. When they don't, the
    // timestamp wraps to a new line, pushed to the end by Alignment.End. There is 16dp between the
    // two items and 4dp between wrapped lines.
    FlowRow(
        modifier = Modifier
            .background(
                messageBackgroundColor(
                    messageType = messageType,
                    messageState = messageState,
                ),
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom),
    ) {
        // While SENDING, the text is drawn at 0.6 alpha and the timestamp slot shows the sending
        // string instead of the time.
        val inProgress = messageState == MessageUiState.SENDING
        MessageText(
            text = text,
            format = messageFormat,
            onLinkClick = onLinkClick,
            modifier = Modifier
                .let { modifier -> if (inProgress) modifier.alpha(0.6f) else modifier }
                .testTag(PURE_MESSAGE_TAG),
        )
        // A FAILED message shows no time label at all. SENT shows the timestamp, and SENDING shows
        // the sending string.
        if (messageState != MessageUiState.FAILED) {
            // The -2dp offset lifts the label slightly. Aligning to Bottom keeps it on the last
            // line of the row, even when the text beside it is taller.
            BgText(
                text = if (inProgress) stringResource(R.string.support_chat_sending) else timestamp,
                style = BgTheme.typography.caption1,
                color = BgTheme.bgTextThemeColors.textColorSecondary,
                modifier = Modifier
                    .offset(y = -2.dp)
                    .align(Alignment.Bottom),
            )
        }
    }
}

@Composable
private fun MessageText(
    text: String,
    format: MessageFormat,
    onLinkClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain text and Markdown are wrapped in a selection container so users can select them, but
    // HTML is not.
    when (format) {
        MessageFormat.PLAIN_TEXT ->
            BgSelectionContainer {
                // linkify returns text whose links are styled in the primary color. On a tap, the
                // link's tag and item are passed to onLinkClick unchanged.
                BgText(
                    text = text.linkify(SpanStyle(color = BgTheme.colors.primary)),
                    style = BgTheme.typography.body1,
                    modifier = modifier,
                    onClick = { link -> onLinkClick(link.tag, link.item) },
                )
            }
        // The HTML and Markdown renderers report only a URL, so the URL tag is added here to match
        // the tag and value shape used for plain text.
        MessageFormat.HTML ->
            HtmlText(
                text = text,
                modifier = modifier,
                urlClickListener = { url -> onLinkClick(LinkifyTag.URL.value, url) },
            )
        MessageFormat.MARKDOWN ->
            BgSelectionContainer {
                BgMarkdownText(
                    text = text,
                    modifier = modifier,
                    onLinkClicked = { url -> onLinkClick(LinkifyTag.URL.value, url) },

                )
            }
    }
}

/**
 * For INCOMING messages the delivery state is ignored. For OUTGOING messages, SENDING reuses the
 * pale blue of the reply header, while SENT and FAILED share the stronger blue. For example, an
 * outgoing FAILED message in light theme gets Blue.spindle.
 */
@Composable
private fun messageBackgroundColor(
    messageType: MessageUiType,
    messageState: MessageUiState,
) = when (messageType) {
    MessageUiType.INCOMING -> if (isSystemInDarkTheme()) Grey.jet else Grey.alabaster
    MessageUiType.OUTGOING ->
        when (messageState) {
            MessageUiState.SENDING -> if (isSystemInDarkTheme()) Blue.chathamsBlue else Blue.pattensBlue
            MessageUiState.SENT,
            MessageUiState.FAILED,
            ->
                if (isSystemInDarkTheme()) Blue.blueMain else Blue.spindle
        }
}

@Preview
@Composable
fun MessagePreview() {
    BgTheme {
    }
}
