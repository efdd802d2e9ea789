/*
 * Draws the chat bubbles for file, image and video attachments. Each public entry point passes its
 * own content lambda to AttachmentLayout. AttachmentLayout places a status indicator, chosen by
 * ChatAttachmentStyle, before that content and dims the content for every style except SENT. Image
 * and video thumbnails go through ImageLoader with placeholders sized by ImageSize and clipped to
 * AttachmentShape, so the loading, loaded and failed states all keep the same 180 dp square
 * footprint. The two sets at the end group the failure styles and the loading styles.
 */
package com.soldevik.support.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.progress.BgIndeterminateProgressBar
import com.soldevik.designsystem.compose.skeleton.skeleton
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.guestapp.core.imageload.DefaultSuccessContent
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.support.R

// Attachments that are not yet sent are shown dimmed.
private val ChatAttachmentStyle.shouldApplyAlpha: Boolean
    get() = this != ChatAttachmentStyle.SENT

/**
 * Shows a file as an icon with its name and an optional size text. Tapping anywhere on the bubble,
 * status indicator included, calls onClick.
 */
@Composable
internal fun ChatFileAttachment(
    modifier: Modifier = Modifier,
    fileName: String,
    size: String?,
    style: ChatAttachmentStyle,
    onClick: () -> Unit,
) {
    AttachmentLayout(
        modifier = modifier,
        style = style,
        onClick = onClick,
        content = { ChatFileAttachmentContent(fileName, size) },
    )
}

/**
 * The row has a fixed height of 64 dp and is capped at 224 dp wide, so a long file name is cut to
 * one line with an ellipsis instead of widening the bubble.
 */
@Composable
private fun ChatFileAttachmentContent(
    fileName: String,
    size: String?,
) {
    // Both colors follow the system dark theme setting rather than the app theme.
    val sizeColor = if (isSystemInDarkTheme()) BgColorPalette.Blue.spindle else BgColorPalette.Blue.chathamsBlue
    val borderColor = if (isSystemInDarkTheme()) BgColorPalette.Grey.doveGray else BgColorPalette.Grey.alto
    // The border comes before the padding, so it traces the outer rounded edge while the icon and
    // texts sit 16 dp in from the sides and 8 dp from the top and bottom.
    Row(
        modifier = Modifier
            .height(64.dp)
            .widthIn(max = 224.dp)
            .border(1.dp, borderColor, AttachmentShape)
            .clip(AttachmentShape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BgIcon(
            icon = Icons.file,
        )

        Column {
            BgText(
                text = fileName,
                style = BgTheme.typography.body2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // A blank size such as " " is treated like a null one. orEmpty keeps the text non-null
            // while the line animates out after size becomes null.
            AnimatedVisibility(
                visible = !size.isNullOrBlank(),
                content = {
                    BgText(
                        text = size.orEmpty(),
                        style = BgTheme.typography.caption1,
                        color = sizeColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 2.dp),
                    )
                },
            )
        }
    }
}

/**
 * Shows an image thumbnail loaded from thumbnailUri inside the shared attachment layout.
 */
@Composable
internal fun ChatImageAttachment(
    modifier: Modifier = Modifier,
    thumbnailUri: String,
    style: ChatAttachmentStyle,
    onClick: () -> Unit,
) {
    AttachmentLayout(
        modifier = modifier,
        style = style,
        onClick = onClick,
        content = { ChatImageAttachmentContent(thumbnailUri) },
    )
}

@Composable
private fun ChatImageAttachmentContent(
    thumbnailUri: String,
) {
    // The placeholder slot gets a skeleton square, and the error slot gets the same square with
    // the skeleton turned off, so a failed image stays as a still 180 dp block.
    ImageLoader(
        model = thumbnailUri,
        modifier = Modifier.size(ImageSize).clip(AttachmentShape),
        placeholder = { Placeholder(visible = true) },
        errorContent = { Placeholder(visible = false) },
    )
}

/**
 * Shows a video thumbnail with a badge holding a video icon and the optional duration.
 */
@Composable
internal fun ChatVideoAttachment(
    modifier: Modifier = Modifier,
    thumbnailUri: String,
    duration: String?,
    style: ChatAttachmentStyle,
    onClick: () -> Unit,
) {
    AttachmentLayout(
        modifier = modifier,
        style = style,
        onClick = onClick,
        content = { ChatVideoAttachmentContent(thumbnailUri, duration) },
    )
}

/**
 * Unlike an image, a video whose thumbnail fails is shown as an illustration with a tap-to-play
 * label instead of an empty square.
 */
@Composable
private fun ChatVideoAttachmentContent(
    thumbnailUri: String,
    duration: String?,
) {
    // The badge is added to both the placeholder and the loaded thumbnail but not to the error
    // content, which has its own video illustration.
    ImageLoader(
        model = thumbnailUri,
        modifier = Modifier.size(ImageSize).clip(AttachmentShape),
        placeholder = {
            Box(contentAlignment = Alignment.TopStart) {
                Placeholder(visible = true)
                // align overrides the Box's TopStart default for this child only, pinning the
                // badge 8 dp inside the bottom-left corner of the 180 dp square.
                VideoBadge(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, bottom = 8.dp),
                    duration = duration,
                )
            }
        },
        errorContent = { FailedVideoAttachmentContent() },
        successContent = { painter, contentScale ->
            Box(contentAlignment = Alignment.TopStart) {
                // Draws the loaded painter with the library's default success content so that the
                // badge can be layered on top of it.
                DefaultSuccessContent(painter, contentScale)
                VideoBadge(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, bottom = 8.dp),
                    duration = duration,
                )
            }
        },
    )
}

/**
 * A small rounded pill with white content on black at 60 percent opacity.
 */
@Composable
private fun VideoBadge(
    duration: String?,
    modifier: Modifier,
) {
    val contentColor = BgColorPalette.Grey.white
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(BgColorPalette.Grey.black.copy(alpha = 0.6f))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BgIcon(
            icon = Icons.videoBold,
            size = BgIconSize.Small,
            color = contentColor,
        )

        // The duration shows only when it is neither null nor blank. Without it, the badge shrinks
        // to the icon alone.
        AnimatedVisibility(
            visible = !duration.isNullOrBlank(),
            content = {
                BgText(
                    text = duration.orEmpty(),
                    style = BgTheme.typography.caption1,
                    color = contentColor,
                    modifier = Modifier.padding(start = 4.dp),
                    maxLines = 1,
                )
            },
        )
    }
}

/**
 * Fills the same 180 dp rounded square as a thumbnail, so the bubble keeps its size when the video
 * preview cannot be loaded.
 */
@Composable
private fun FailedVideoAttachmentContent() {
    val backgroundColor = if (isSystemInDarkTheme()) {
        BgColorPalette.Blue.spindle
    } else {
        BgColorPalette.Blue.pattensBlue
    }

    val contentColor = if (isSystemInDarkTheme()) {
        BgColorPalette.Blue.blueMain
    } else {
        BgColorPalette.Blue.chathamsBlue
    }

    Column(
        modifier = Modifier
            .size(ImageSize)
            .clip(AttachmentShape)
            .background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Illustration(
            illustration = Icons.Illustrations.video,
            size = IllustrationSize.Small,
        )

        BgText(
            text = stringResource(R.string.support_chat_attachments_tap_to_play),
            style = BgTheme.typography.caption1,
            color = contentColor,
        )
    }
}

/**
 * visible only toggles the skeleton effect. With false, the Spacer is a plain theme-colored square
 * with the thumbnail's size and shape.
 */
@Composable
private fun Placeholder(visible: Boolean) {
    val backgroundColor = if (isSystemInDarkTheme()) {
        BgColorPalette.Grey.jet
    } else {
        BgColorPalette.Grey.alabaster
    }

    // clip comes before skeleton and background, so both are drawn inside the rounded 16 dp
    // corners.
    Spacer(
        modifier = Modifier
            .size(ImageSize)
            .clip(AttachmentShape)
            .skeleton(visible)
            .background(backgroundColor),
    )
}

/**
 * The shared wrapper for every attachment kind: a clickable rounded row holding a status slot
 * followed by the attachment content.
 */
@Composable
private fun AttachmentLayout(
    modifier: Modifier,
    style: ChatAttachmentStyle,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // clip comes before clickable, so the press feedback stays inside the rounded shape rather
    // than the rectangular bounds.
    Row(
        modifier = modifier
            .clip(AttachmentShape)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fades between indicators when style changes, for example from LOADING's progress bar to
        // FAILED's sync icon. SENT, like any style not listed below, draws nothing, so the content
        // starts at the row's edge.
        Crossfade(
            targetState = style,
            label = "attachment style crossfade",
            content = { targetState ->
                when (targetState) {
                    // LOADING and LONG_LOADING draw the same indeterminate progress bar.
                    ChatAttachmentStyle.LOADING -> {
                        BgIndeterminateProgressBar(
                            isVisible = true,
                            modifier = Modifier.padding(all = 4.dp),
                            trackColor = BgColorPalette.Blue.spindle,
                            indicatorColor = BgTheme.bgTextThemeColors.textColorPrimary,
                        )
                    }
                    ChatAttachmentStyle.LONG_LOADING -> {
                        BgIndeterminateProgressBar(
                            isVisible = true,
                            modifier = Modifier.padding(all = 4.dp),
                            trackColor = BgColorPalette.Blue.spindle,
                            indicatorColor = BgTheme.bgTextThemeColors.textColorPrimary,
                        )
                    }
                    // FAILED shows an orange sync icon and ERROR a red alert icon, both with the
                    // same 4 dp padding as the progress bar.
                    ChatAttachmentStyle.FAILED -> {
                        BgIcon(
                            icon = Icons.arrowSync,
                            modifier = Modifier.padding(all = 4.dp),
                            size = BgIconSize.Medium,
                            color = BgColorPalette.Orange.webOrange,
                        )
                    }
                    ChatAttachmentStyle.ERROR -> {
                        BgIcon(
                            icon = Icons.alert,
                            modifier = Modifier.padding(all = 4.dp),
                            size = BgIconSize.Medium,
                            color = BgColorPalette.Red.cinnabar,
                        )
                    }
                    else -> Unit
                }
            },
        )

        // Only the content is dimmed, while the status indicator stays at full opacity. LOADING,
        // FAILED or ERROR give 0.5, and SENT gives 1.
        Box(
            modifier = Modifier.alpha(
                alpha = if (style.shouldApplyAlpha) 0.5f else 1f,
            ),
            content = { content() },
        )
    }
}

/**
 * Shared by the bubble clip, the file border and the thumbnail squares, so all of their corners
 * match at 16 dp.
 */
private val AttachmentShape = RoundedCornerShape(16.dp)
/**
 * The side length of the square image and video thumbnails, their placeholders and the
 * failed-video content.
 */
private val ImageSize = 180.dp

/**
 * The styles for which AttachmentLayout draws an icon instead of a progress bar.
 */
internal val FAILED_CHAT_ATTACHMENT_STYLES = setOf(
    ChatAttachmentStyle.FAILED,
    ChatAttachmentStyle.ERROR,
)

/**
 * The styles for which AttachmentLayout draws the indeterminate progress bar.
 */
internal val LOADING_CHAT_ATTACHMENT_STYLES = setOf(
    ChatAttachmentStyle.LOADING,
    ChatAttachmentStyle.LONG_LOADING,
)
