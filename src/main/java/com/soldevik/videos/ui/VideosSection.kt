/*
 * Renders a titled, horizontally scrolling row of video cards. VideosSection draws the header and
 * a snapping LazyRow, and VideoListItem turns each VideoItem into either a loaded card or a
 * skeleton. A loaded card hands its thumbnail to ImageLoader, which shows VideoPlaceholder while
 * loading or on failure and VideoSuccessContent once loaded; both draw the round play ActionIcon.
 * Loaded cards and skeletons both take their size from getDimensions, so a slot keeps the same
 * width and height whichever state it is in.
 */
package com.soldevik.videos.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.listitem.BgHeaderListItem
import com.soldevik.designsystem.compose.listitem.BgHeaderListItemSize
import com.soldevik.designsystem.compose.photo.ProvideImageThemeColors
import com.soldevik.designsystem.compose.skeleton.skeleton
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.guestapp.core.imageload.DefaultPlaceholder
import com.soldevik.guestapp.core.imageload.DefaultSuccessContent
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.textresource.composeString
import com.soldevik.videos.R
import com.soldevik.videos.ui.items.VideoItem

/**
 * Test tag set on every loaded card, but not on skeleton items.
 */
const val VIDEO_LIST_ITEM_TAG = "video_list_item"
const val VIDEO_LIST_TAG = "video_list"

/**
 * Sets both sides of the play circle, and also feeds the vertical offset of the placeholder's
 * loading text.
 */
private val ACTION_ICON_SIZE = 64.dp
/**
 * Applied on both sides of each item and subtracted twice in getDimensions, so a card plus its
 * padding is exactly one screen width.
 */
private val HORIZONTAL_PADDING = 16.dp

@Composable
fun VideosSection(
    onClick: (id: String) -> Unit,
    title: TextResource,
    videos: List<VideoItem>,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(bottom = 32.dp),
    ) {
        BgHeaderListItem(
            title = title.composeString(),
            size = BgHeaderListItemSize.Medium,
            isSecondaryTextDesign = true,
        )

        // The same state drives the row and the snap fling, so a fling settles on item edges, and
        // with one card per screen width each snap shows one whole card.
        val scrollState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .testTag(VIDEO_LIST_TAG)
                .padding(top = 8.dp),
            state = scrollState,
            flingBehavior = rememberSnapFlingBehavior(scrollState),
        ) {
            // Loading and loaded entries can be mixed in one list.
            items(videos) { item ->
                VideoListItem(onClick, item)
            }
        }
    }
}

/**
 * Used as an expression body, so the when must cover every VideoItem case, and a new subtype needs
 * a branch here.
 */
@Composable
internal fun VideoListItem(onClick: (id: String) -> Unit, item: VideoItem) = when (item) {
    is VideoItem.GenericVideoItem -> GenericVideoListItem(onClick, item)
    VideoItem.LoadingVideoItem -> LoadingVideoListItem()
}

@Composable
private fun GenericVideoListItem(onClick: (id: String) -> Unit, item: VideoItem.GenericVideoItem) {
    // The padding sits outside the content, so BottomEnd aligns the duration label to the
    // thumbnail's corner rather than to the padded edge.
    Box(
        modifier = Modifier
            .testTag(VIDEO_LIST_ITEM_TAG)
            .padding(horizontal = HORIZONTAL_PADDING),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first so the duration label paints on top of it.
        VideoThumbnail(onClick, item)

        DurationLabel(
            modifier = Modifier.align(Alignment.BottomEnd),
            text = item.duration.composeString(),
        )
    }
}

@Composable
private fun VideoThumbnail(onClick: (id: String) -> Unit, item: VideoItem.GenericVideoItem) {
    // Enforce a 4/3 aspect ratio
    val (width, height) = getDimensions()
    // Loading and failure show the same placeholder, and a click reports the item's id.
    ImageLoader(
        thumbnailUrl = item.thumbnail,
        modifier = Modifier
            .height(height)
            .width(width),
        onClick = { onClick(item.id) },
        onLoadingComposable = {
            VideoPlaceholder()
        },
        onSuccessComposable = { painter, contentScale ->
            VideoSuccessContent(painter, contentScale)
        },
        onFailureComposable = {
            VideoPlaceholder()
        },
    )
}

@Composable
private fun getDimensions(): Pair<Dp, Dp> {
    // Comes from the current configuration, so the size follows rotation. A 360dp screen gives
    // width 328dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val width = screenWidth - HORIZONTAL_PADDING * 2
    // Dividing first keeps Dp arithmetic: 328 / 4 = 82, and 82 * 3 = 246dp tall.
    val height = width / 4 * 3
    return Pair(width, height)
}

@Composable
internal fun VideoPlaceholder() {
    // Copies the theme's image colours and overrides only the loading background, choosing it by
    // dark or light mode.
    ProvideImageThemeColors(
        imageThemeColors = BgTheme.bgImageThemeColors.copy(
            loadingPlaceholderBackgroundColor = if (isSystemInDarkTheme()) {
                BgColorPalette.Grey.jet
            } else {
                BgColorPalette.Grey.alabaster
            },
        ),
    ) {
        DefaultPlaceholder()
    }

    // These colours differ from VideoSuccessContent, where the icon is white on half-transparent
    // dark blue.
    val actionIconColor: Color
    val actionIconBackgroundColor: Color

    if (isSystemInDarkTheme()) {
        actionIconColor = BgColorPalette.Blue.blueMainDark
        actionIconBackgroundColor = BgColorPalette.Blue.havelockBlue
    } else {
        actionIconColor = BgColorPalette.Grey.white
        actionIconBackgroundColor = BgColorPalette.Blue.denim
    }

    ActionIcon(
        color = actionIconColor,
        backgroundColor = actionIconBackgroundColor,
    )

    val textStyle = BgTheme.typography.button
    // Half the text's line height plus half the icon size. At font scale and density 1, a 20sp
    // line height gives 10 + 32 = 42dp, and the padding below adds 16dp more.
    val paddingValue = with(LocalDensity.current) {
        textStyle.lineHeight.toDp() / 2 + ACTION_ICON_SIZE / 2
    }
    BgText(
        text = stringResource(id = R.string.videos_loading_thumbnail),
        style = textStyle,
        modifier = Modifier
            .offset(y = paddingValue)
            .padding(top = 16.dp),
        brush = BgTheme.colors.primary,
    )
}

@Composable
internal fun VideoSuccessContent(painter: Painter, contentScale: ContentScale) {
    // Painted first so the play icon lies over the image, and the 0.5 alpha background lets the
    // thumbnail show through the circle.
    DefaultSuccessContent(painter, contentScale)
    ActionIcon(
        color = BgColorPalette.Grey.white,
        backgroundColor = BgColorPalette.Blue.blueMainDark.copy(alpha = .5f),
    )
}

@Composable
private fun DurationLabel(modifier: Modifier, text: String) {
    // The order of modifiers matters: the outer 16dp sets the label in from the thumbnail edges,
    // then the background fills the area inside it, and the inner 4dp pads the text within that
    // background.
    BgText(
        text = text,
        style = BgTheme.typography.overline,
        modifier = modifier
            .padding(16.dp)
            .background(
                color = BgColorPalette.Blue.blueMainDark,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(4.dp),
        brush = BgColorPalette.Grey.white,
    )
}

@Composable
private fun ActionIcon(color: Color, backgroundColor: Color) {
    // A 64dp box whose background is clipped to a circle.
    Box(
        modifier = Modifier
            .width(ACTION_ICON_SIZE)
            .height(ACTION_ICON_SIZE)
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The start padding moves the play glyph 6dp right of the true centre.
        BgIcon(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 6.dp),
            image = Icons.videoPlayerPlay,
            size = BgIconSize.Large,
            color = color,
        )
    }
}

@Composable
private fun LoadingVideoListItem() {
    // Uses the loaded card's size, so a slot keeps its size when its item loads. Clipping before
    // the skeleton gives the skeleton 8dp rounded corners.
    val (width, height) = getDimensions()
    Box(
        Modifier
            .padding(horizontal = HORIZONTAL_PADDING)
            .height(height)
            .width(width)
            .clip(RoundedCornerShape(8.dp))
            .skeleton(visible = true)
    )
}
