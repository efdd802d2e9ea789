/*
 * Shows the attachments chosen for a chat message as a horizontal, scrollable row of removable
 * tiles. ChatInputAttachmentList gives each SelectedAttachment to a private dispatcher, which
 * picks an image, video or file tile by subtype. The dispatcher also wraps the caller's callback
 * in a no-argument lambda bound to that attachment, so tiles never handle the attachment type.
 * Image and video tiles are 64 dp thumbnails, video tiles add a small video marker, and file tiles
 * show the name and size. Every tile reuses one clickable remove badge whose accent icon colour
 * follows the theme's onBackground colour.
 */
package com.soldevik.support.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.badge.Accent
import com.soldevik.designsystem.compose.badge.BgBadge
import com.soldevik.designsystem.compose.badge.ProvideBgBadgeThemeColors
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment

/**
 * Only the image tile applies this tag, so tests that look nodes up by it match image attachments
 * and not video or file tiles.
 */
const val CHAT_INPUT_ATTACHMENT_TAG = "chat_input_attachment_tag"

/**
 * Tag for the whole lazy row, used to find the list as one node.
 */
const val CHAT_INPUT_ATTACHMENT_LIST_TAG = "chat_input_attachment_list_tag"

@Composable
fun ChatInputAttachmentList(
    attachments: List<SelectedAttachment>,
    onRemoveAttachment: (attachment: SelectedAttachment) -> Unit,
) {
    // The 16 dp content padding insets only the first and last tiles. spacedBy adds 8 dp between
    // neighbours and none at the edges, so three tiles get two 8 dp gaps.
    LazyRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(CHAT_INPUT_ATTACHMENT_LIST_TAG),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is given, so items are identified by position; removing the first attachment
        // shifts every later tile's index and its testLazyItemPosition value down by one.
        itemsIndexed(attachments) { index, attachment ->
            ChatInputAttachmentItem(
                attachment = attachment,
                onRemoveAttachment = onRemoveAttachment,
                modifier = Modifier.testLazyItemPosition(index),
            )
        }
    }
}

@Composable
private fun ChatInputAttachmentItem(
    attachment: SelectedAttachment,
    onRemoveAttachment: (attachment: SelectedAttachment) -> Unit,
    modifier: Modifier,
) {
    // Each branch captures the matched attachment in its removal lambda, so a tap reports exactly
    // that item to onRemoveAttachment. File tiles show sizeFormatted as given, with no formatting
    // here.
    when (attachment) {
        is SelectedAttachment.Image -> {
            ChatInputImageAttachmentItem(
                thumbnailUri = attachment.thumbnailUri,
                onRemoveAttachment = { onRemoveAttachment(attachment) },
                modifier = modifier,
            )
        }

        is SelectedAttachment.File -> {
            ChatInputUnknownAttachmentItem(
                filename = attachment.fileName,
                fileSize = attachment.sizeFormatted,
                onRemoveAttachment = { onRemoveAttachment(attachment) },
                modifier = modifier,
            )
        }

        is SelectedAttachment.Video -> {
            ChatInputVideoAttachmentItem(
                thumbnailUri = attachment.thumbnailUri,
                onRemoveAttachment = { onRemoveAttachment(attachment) },
                modifier = modifier,
            )
        }
    }
}

@Composable
fun ChatInputImageAttachmentItem(
    thumbnailUri: String,
    onRemoveAttachment: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box children draw in order, so the remove badge placed after the thumbnail overlays its
    // top-end corner.
    Box(
        modifier = modifier
            .size(64.dp)
            .testTag(CHAT_INPUT_ATTACHMENT_TAG),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 16 dp rounded clip is applied only to the thumbnail, so the badge drawn on top is
        // not clipped.
        ImageLoader(
            model = thumbnailUri,
            modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        )
        AttachmentRemoveIcon(
            modifier = Modifier.align(Alignment.TopEnd),
            onRemoveAttachment = onRemoveAttachment,
        )
    }
}

@Composable
fun ChatInputVideoAttachmentItem(
    thumbnailUri: String,
    onRemoveAttachment: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(64.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        ImageLoader(
            model = thumbnailUri,
            modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        )
        AttachmentRemoveIcon(
            modifier = Modifier.align(Alignment.TopEnd),
            onRemoveAttachment = onRemoveAttachment,
        )
        // One size drives both the icon and its backdrop: the backdrop is the icon's dp plus 4 dp,
        // which leaves a 2 dp margin around the icon on each side.
        val letterSize = BgIconSize.Small
        // Padding comes before size, so the 8 dp start and bottom offsets lie outside the
        // backdrop, and only the inner square is filled with the 40% black background.
        Box(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    bottom = 8.dp,
                ).size(letterSize.dp + 4.dp)
                .background(
                    color = Color.Black.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(6.dp),
                ).align(Alignment.BottomStart),
            contentAlignment = Alignment.Center,
        ) {
            BgIcon(
                icon = Icons.videoBold,
                size = letterSize,
                tint = BgColorPalette.Grey.white,
            )
        }
    }
}

@Composable
fun ChatInputUnknownAttachmentItem(
    filename: String,
    fileSize: String,
    onRemoveAttachment: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border colour follows the system dark setting, not the app theme. The 224 dp width cap
    // is what forces long file names to ellipsize.
    Box(
        modifier = modifier
            .border(
                1.dp,
                if (isSystemInDarkTheme()) BgColorPalette.Grey.doveGray else BgColorPalette.Grey.alto,
                RoundedCornerShape(16.dp),
            ).widthIn(max = 224.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon is vertically centred 16 dp from the start edge. The text column's 48 dp start
        // padding keeps text clear of it, and its 38 dp end padding leaves room for the remove
        // badge.
        BgIcon(
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterStart),
            icon = Icons.file,
        )
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(start = 48.dp, end = 38.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With one line and an ellipsis, a long name is cut off rather than growing the tile
            // past its width cap.
            BgText(
                text = filename,
                style = BgTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            BgText(
                text = fileSize,
                style = BgTheme.typography.caption1,
                color = BgTheme.bgTextThemeColors.textColorSecondary,
            )
        }
        // The badge is declared after the column, so it draws above any text that reaches the
        // top-end corner; the 4 dp padding keeps it off the border.
        AttachmentRemoveIcon(
            modifier = Modifier
                .padding(
                    top = 4.dp,
                    end = 4.dp,
                ).align(Alignment.TopEnd),
            onRemoveAttachment = onRemoveAttachment,
        )
    }
}

@Composable
private fun AttachmentRemoveIcon(
    modifier: Modifier,
    onRemoveAttachment: () -> Unit,
) {
    // Only the accent icon colour is replaced; every other badge colour comes from the current
    // theme.
    ProvideBgBadgeThemeColors(
        BgTheme.bgBadgeThemeColors.copy(
            accentColors = BgTheme.bgBadgeThemeColors.accentColors.copy(
                iconColor = BgTheme.colors.onBackground,
            ),
        ),
    ) {
        // The click handler sits on the badge modifier, so the whole badge, including its 2 dp
        // padding, is the tap target for removal.
        BgBadge(
            modifier = modifier
                .clickable(onClick = onRemoveAttachment),
            accent =
                Accent(
                    icon = Icons.WithBackground.remove,
                    backgroundSize = BgIconSize.Medium,
                    iconSize = BgIconSize.Small,
                ),
            padding = 2.dp,
        )
    }
}
