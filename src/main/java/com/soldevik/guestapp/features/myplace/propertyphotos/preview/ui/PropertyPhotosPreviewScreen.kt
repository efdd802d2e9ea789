/*
 * Shows a full-screen, dark-themed pager of property photos, each of which can be zoomed and
 * panned. The screen sends a load intent to the view model and passes the resulting photo items to
 * the pager. Each page wraps its image in a zoomable box that reports its zoom state back through
 * a callback. The pager uses that report to turn off horizontal swiping while a photo is zoomed,
 * so panning and paging do not compete. System bar colours are changed while the screen is shown,
 * and the icon setting is restored when it leaves composition.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.ProvideBgProgressIndicatorColors
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel.PropertyPhotosPreviewIntent
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel.PropertyPhotosPreviewViewModel
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items.PreviewPhotoItem
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState

@Composable
fun PropertyPhotosPreviewScreen(
    initialPhotoIndex: Int,
    model: PropertyPhotosPreviewViewModel = viewModel(),
    onNavigateUp: () -> Unit
) {
    // The state is read again on every recomposition, so the pager gets the latest photo list once
    // loading finishes.
    val viewState = model.collectAsState().value

    // Sending the intent directly in the body would send it again on every recomposition, so it is
    // wrapped in OnceEffect.
    OnceEffect {
        model.processIntent(PropertyPhotosPreviewIntent.LoadData)
    }

    PropertyPhotosPreviewContent(
        initialPhotoIndex = initialPhotoIndex,
        onNavigateUp = onNavigateUp,
        items = viewState.photoItems
    )
}

@Composable
@Suppress("LongMethod")
fun PropertyPhotosPreviewContent(
    initialPhotoIndex: Int,
    onNavigateUp: () -> Unit,
    items: List<PreviewPhotoItem>
) {
    ModifySystemBars()
    // This flag is shared by all pages: a page sets it to false while zoomed and back to true when
    // it returns to scale 1.
    val isScrollEnabled = remember {
        mutableStateOf(true)
    }
    // The effect is keyed on whether the list is empty, so it runs again when items first arrive.
    // For example, the key changes from false to true when five photos load, and the pager scrolls
    // to the initial index. Later list changes that keep it non-empty do not scroll again.
    val pagerState = rememberPagerState(pageCount = { items.size }).also { pagerState ->
        LaunchedEffect(items.isNotEmpty()) {
            pagerState.scrollToPage(initialPhotoIndex)
        }
    }

    // Dark theme is forced here whatever the system setting is, to match the dark bar colour set
    // by ModifySystemBars.
    BgTheme(isDarkTheme = true) {
        BgScaffold(
            modifier = Modifier
                .testTag(PROPERTY_PHOTOS_PREVIEW_TAG),
            title = "",
            scaffoldToolbarType = ScaffoldToolbarType.SmallToolbar,
            onCloseIcon = Icons.remove,
            onCloseIconClick = onNavigateUp
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                HorizontalPager(
                    state = pagerState,
                    userScrollEnabled = isScrollEnabled.value
                ) { page ->
                    PropertyPhotosPreviewItem(
                        onItemZoomChanged = { isZoomed -> isScrollEnabled.value = !isZoomed },
                        item = items[page]
                    )
                }
                // This check stops the indicator from reading "1 / 0" before any photos have
                // loaded.
                if (items.isNotEmpty()) {
                    // currentPage is zero-based, so the third of five pages shows "3 / 5".
                    PageIndicator(pagerState.currentPage + 1, items.size)
                }
            }
        }
    }
}

@Composable
private fun ModifySystemBars() {
    // While the screen is shown, the bars use the night grey colour with light icons.
    val systemUiController = rememberSystemUiController()
    val isDarkTheme = isSystemInDarkTheme()
    // The system theme decides the icon setting to restore: a light system theme gets dark icons
    // back.
    val useDarkIcons = !isDarkTheme

    // These keys make the effect dispose and run again if the system theme changes while the
    // screen is open.
    DisposableEffect(useDarkIcons, systemUiController) {
        systemUiController.setSystemBarsColor(
            BgColorPalette.Grey.night,
            darkIcons = false
        )

        // Only the dark-content flag is reset on dispose.
        onDispose {
            systemUiController.systemBarsDarkContentEnabled = useDarkIcons
        }
    }
}

internal const val PROPERTY_PHOTOS_PREVIEW_TAG = "PropertyPhotosPreviewTag"
/**
 * A scale of 1 shows the photo at its laid-out size, and 3 is the largest pinch or double-tap
 * zoom.
 */
private const val MIN_PHOTO_SCALE = 1f
private const val MAX_PHOTO_SCALE = 3f

@Composable
@Suppress("UnusedParameter")
internal fun PropertyPhotosPreviewItem(
    onItemZoomChanged: (Boolean) -> Unit,
    item: PreviewPhotoItem
) {
    // The item is sent to the composable that matches its subtype.
    when (item) {
        is PreviewPhotoItem.GenericPreviewPhotoItem -> GenericPreviewPhotoItem(onItemZoomChanged, item)
    }
}

@Composable
private fun GenericPreviewPhotoItem(
    onItemZoomChanged: (Boolean) -> Unit,
    item: PreviewPhotoItem.GenericPreviewPhotoItem
) {
    // The photo box is as wide as the screen, with a 16:9 height. A 360dp screen gives a height of
    // 202.5dp.
    val widthDp = LocalConfiguration.current.screenWidthDp.dp
    val heightDp = widthDp * 9 / 16f

    // The same width and height are passed on so that the pan limits match the image size.
    ZoomableItem(widthDp, heightDp, onItemZoomChanged) {
        // The image is centred, and its height is capped at the 16:9 height, so taller images are
        // limited by the layout height.
        ImageLoader(
            url = item.photoUrl,
            modifier = Modifier
                .align(Alignment.Center)
                .width(widthDp)
                .heightIn(max = heightDp),
            shape = RoundedCornerShape(0.dp),
            loading = {
                GenericPreviewPhotoItemLoading()
            },
            failure = {
                GenericPreviewPhotoItemFailed()
            }
        )
    }
}

@Composable
internal fun GenericPreviewPhotoItemLoading() {
    // A progress spinner is shown with a caption 8dp below it, both in the light blue used on this
    // dark screen.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProvideBgProgressIndicatorColors(
            colors = BgProgressIndicatorColors(
                progressIndicatorColor = BgColorPalette.Blue.pattensBlue
            )
        ) {
            BgProgressIndicator()
        }

        BgText(
            text = stringResource(R.string.my_place_preview_photo_loading),
            style = BgTheme.typography.body2,
            modifier = Modifier.padding(top = 8.dp),
            textColor = BgColorPalette.Blue.pattensBlue
        )
    }
}

@Composable
internal fun GenericPreviewPhotoItemFailed() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The illustration is decorative, so it has no content description.
        Image(
            painter = painterResource(id = Icons.Illustrations.floorSign.resId),
            contentDescription = null
        )

        BgText(
            text = stringResource(R.string.my_place_preview_photo_failed),
            style = BgTheme.typography.body2,
            modifier = Modifier.padding(top = 20.dp),
            textColor = BgColorPalette.Blue.pattensBlue
        )
    }
}

@Composable
internal fun BoxScope.PageIndicator(
    current: Int,
    total: Int
) {
    // The page count is pinned to the bottom centre of the pager box, 32dp above the edge.
    BgText(
        text = "$current / $total",
        style = BgTheme.typography.caption1,
        modifier = Modifier
            .padding(bottom = 32.dp)
            .align(Alignment.BottomCenter),
        textColor = BgColorPalette.Blue.pattensBlue
    )
}

@Composable
@Suppress("LongMethod")
private fun ZoomableItem(
    widthDp: Dp,
    heightDp: Dp,
    onItemZoomChanged: (Boolean) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val localDensity = LocalDensity.current
    // Scale and offset are remembered for each page's composition, so each photo keeps its own
    // zoom.
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember {
        mutableStateOf(Offset.Zero)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .pointerInput(Unit) {
                // A double tap compares against MAX - 1, which is 2. Any scale of 2 or more resets
                // to 1 and recentres the photo, and anything below 2 jumps to 3. A photo pinched
                // to 2.5 therefore goes back to 1 on a double tap. Zooming in leaves the current
                // offset unchanged.
                detectTapGestures(
                    onDoubleTap = {
                        if (scale.floatValue >= MAX_PHOTO_SCALE - 1) {
                            scale.floatValue = MIN_PHOTO_SCALE
                            offset.value = Offset.Zero
                            onItemZoomChanged(false)
                        } else {
                            scale.floatValue = MAX_PHOTO_SCALE
                            onItemZoomChanged(true)
                        }
                    }
                )
            }
            .pointerInput(Unit) {
                // Each pass handles one touch gesture, from first down until every pointer is up.
                awaitEachGesture {
                    // With requireUnconsumed set to false, pinch handling still starts when the
                    // tap detector has already consumed the down event.
                    awaitFirstDown(requireUnconsumed = false)
                    do {
                        val event = awaitPointerEvent()
                        val zoom = event.calculateZoom()
                        val pan = event.calculatePan()
                        // The zoom factor multiplies the current scale and is then clamped. A
                        // scale of 2.0 with a pinch of 1.8 gives 3.6, which becomes 3.
                        scale.floatValue = (scale.floatValue * zoom).coerceIn(MIN_PHOTO_SCALE, MAX_PHOTO_SCALE)
                        // The pan is multiplied by scale, so at scale 3 a 10px drag moves the
                        // photo by 30px.
                        if (scale.floatValue > MIN_PHOTO_SCALE) {
                            // Pan only while zoomed in, keeping the photo within its bounds
                            offset.value = (offset.value + pan * scale.floatValue)
                                .coerceInBounds(localDensity, widthDp, heightDp)
                            // Consuming the changes while zoomed stops the pager from also
                            // treating the drag as a page swipe.
                            event.changes.forEach { it.consume() }
                            onItemZoomChanged(true)
                        } else {
                            // Back at scale 1 the offset is cleared, so an unzoomed photo always
                            // sits in its original position.
                            offset.value = Offset.Zero
                            onItemZoomChanged(false)
                        }
                    } while (event.changes.any { it.pressed })
                }
            }
            .graphicsLayer {
                // Because state is read inside the graphicsLayer block, zoom and pan changes
                // update only the layer and do not recompose the content.
                scaleX = scale.floatValue
                    .coerceIn(MIN_PHOTO_SCALE, MAX_PHOTO_SCALE)
                scaleY = scale.floatValue
                    .coerceIn(MIN_PHOTO_SCALE, MAX_PHOTO_SCALE)
                translationX = offset.value.x
                translationY = offset.value.y
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The content does its own alignment; the image centres itself inside this top-start box.
        content()
    }
}

/**
 * Each axis is clamped to plus or minus the full box size in pixels, whatever the scale. At a
 * density of 2, a 360dp width gives 720px, so an x of 900 becomes 720.
 */
private fun Offset.coerceInBounds(
    localDensity: Density,
    width: Dp,
    height: Dp
): Offset {
    val widthPx = with(localDensity) { width.toPx() }
    val heightPx = with(localDensity) { height.toPx() }

    return Offset(
        x = x.coerceIn(-widthPx, widthPx),
        y = y.coerceIn(-heightPx, heightPx)
    )
}
