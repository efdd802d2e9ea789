/*
 * Renders the parking details screen from a view model's state as a scrolling list of sections
 * with a tab strip and a toolbar that appears on demand. ParkingDetailsScreen connects the view
 * model to the stateless ParkingDetailsContent. The content hands state.items to SmartTabsList,
 * and SmartItem draws each item according to its subtype. Taps are sent back to the view model as
 * intents, and the view model's UI events are turned into navigation callbacks by onUiEvent. The
 * only local state is a toolbar-visibility flag, which drives both the animated app bar and the
 * floating back button's shadow.
 */
package com.soldevik.amenities.parking.details.ui

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.amenities.parking.details.arch.viewmodel.ParkingDetailsIntent
import com.soldevik.amenities.parking.details.arch.viewmodel.ParkingDetailsState
import com.soldevik.amenities.parking.details.arch.viewmodel.ParkingDetailsUIEvent
import com.soldevik.amenities.parking.details.arch.viewmodel.ParkingDetailsViewModel
import com.soldevik.amenities.parking.details.ui.items.CodeCard
import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItem
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.ui.BgMarkdownText
import com.soldevik.designsystem.compose.button.FlatButton
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.mirroringBackIcon
import com.soldevik.designsystem.compose.label.BgLabel
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.listitem.BgHeaderListItem
import com.soldevik.designsystem.compose.listitem.BgHeaderListItemSize
import com.soldevik.designsystem.compose.tabs.BgTab
import com.soldevik.designsystem.compose.tabs.SmartTabsList
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.designsystem.compose.toolbar.BgSmallAppBar
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.mapsapi.StaticMapUrlBuilder
import com.soldevik.textresource.composeString
import com.soldevik.videos.ui.VideosSection
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent
import kotlin.math.roundToInt

/**
 * Tags passed to testTag below, so UI tests can find the screen root, each section and the key
 * fields inside it.
 */
const val PARKING_DETAILS_ROOT_TAG = "parking_details_root"
const val ADDRESS_SECTION_TAG = "address_section_tag"
const val ADDRESS_SECTION_ADDRESS_TEXT_TAG = "address_section_address_text"
const val ADDRESS_SECTION_OPEN_MAPS_BUTTON_TAG = "address_section_open_maps_button"
const val SPOT_INFO_SECTION_TAG = "spot_info_section"
const val SPOT_INFO_SECTION_ID_TAG = "spot_info_section_id"
const val SPOT_INFO_SECTION_LEVEL_TAG = "spot_info_section_level"
const val SPOT_INFO_SECTION_DIMENSION_TAG = "spot_info_section_dimension"
const val ENTRY_SECTION_TAG = "entry_section"
const val ENTRY_SECTION_INSTRUCTIONS_TAG = "entry_section_instructions"
const val ENTRY_SECTION_PIN_TAG = "entry_section_pin"
const val SPOT_GUIDE_SECTION_TAG = "spot_guide_section"
const val SPOT_GUIDE_BODY_TAG = "spot_guide_body"
const val VIDEO_SECTION_TAG = "video_section"

/**
 * Route-level entry point. Map and video taps do not navigate directly: they go to the view model
 * as intents, and navigation happens only when the view model sends back a matching UI event.
 */
@Composable
fun ParkingDetailsScreen(
    viewModel: ParkingDetailsViewModel = hiltViewModel(),
    parkingId: String,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    onNavigateToMap: (String) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Each UI event from the view model goes through onUiEvent, which calls the matching
    // navigation lambda passed in by the caller.
    viewModel.observeUIEvent { uiEvent ->
        onUiEvent(uiEvent, onNavigateToMap, onNavigateToVideo)
    }

    // The load intent for parkingId is sent from OnceEffect rather than from the composable body,
    // where it would be sent again on every recomposition.
    OnceEffect {
        viewModel.processIntent(ParkingDetailsIntent.LoadData(parkingId))
    }

    // The content below is rebuilt from this delegated state value, including the items list and
    // the ETA shown in the address section.
    val state by viewModel.collectAsState()

    // The open-map and select-video lambdas only wrap their string argument in the matching
    // intent, so the view model decides what happens next.
    ParkingDetailsContent(
        state = state,
        staticMapUrlBuilder = staticMapUrlBuilder,
        onOpenMap = { viewModel.processIntent(ParkingDetailsIntent.OpenMap(it)) },
        onSelectVideo = { viewModel.processIntent(ParkingDetailsIntent.OpenVideo(it)) },
        onNavigateUp = onNavigateUp
    )
}

/**
 * Depends only on its parameters, so it can be rendered with any ParkingDetailsState and callbacks
 * without a view model.
 */
@Composable
fun ParkingDetailsContent(
    state: ParkingDetailsState,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    onOpenMap: (String) -> Unit,
    onSelectVideo: (String) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Starts false, so the app bar is hidden at first. Only the SmartTabsList callback writes it;
    // the app bar and NavigationIcon both read it.
    val isToolbarVisible = remember { mutableStateOf(false) }
    // A Box is used so the back button can float over the column; children drawn later in a Box
    // sit on top.
    Box(modifier = Modifier.testTag(PARKING_DETAILS_ROOT_TAG)) {
        Column {
            // This app bar shows only a title. The back action stays in the separate floating
            // NavigationIcon, which remains visible whether or not the bar is shown.
            AnimatedVisibility(
                isToolbarVisible.value,
                content = {
                    BgSmallAppBar(
                        title = {
                            BgText(
                                text = stringResource(R.string.amenities_parking_details_title),
                                style = BgTheme.typography.subtitle1
                            )
                        }
                    )
                }
            )

            // The map item is excluded from sections by isSectionVisible, and SmartTab also draws
            // nothing for it, so it gets no tab. The second argument of smartTabContent is
            // ignored. Each item's modifier records its list index for tests, and only the address
            // item receives state.eta.
            SmartTabsList(
                content = state.items,
                onSmartAppBarVisibilityUpdated = { isVisible ->
                    isToolbarVisible.value = isVisible
                },
                isSectionVisible = { item ->
                    item !is ParkingDetailsItem.MapParkingDetailsItem
                },
                smartTabContent = { item, _ ->
                    SmartTab(item)
                },
                smartItemContent = { index, item ->
                    SmartItem(
                        modifier = Modifier.testLazyItemPosition(index),
                        item = item,
                        staticMapUrlBuilder = staticMapUrlBuilder,
                        eta = state.eta,
                        onOpenMap = onOpenMap,
                        onSelectVideo = onSelectVideo
                    )
                }
            )
        }
        // Called after the column, so the icon is drawn above the app bar and the list. It is
        // given the current flag so its shadow can react.
        NavigationIcon(isToolbarVisible.value, onNavigateUp)
    }
}

/**
 * Circular back button pinned to the top start corner. It has an 8dp shadow while the toolbar is
 * hidden and none while the toolbar is shown.
 */
@Composable
private fun BoxScope.NavigationIcon(
    isAppToolbarVisible: Boolean,
    onNavigateUp: () -> Unit
) {
    // The transition follows the boolean, so each change of toolbar visibility starts a new
    // elevation animation.
    val transition = updateTransition(
        targetState = isAppToolbarVisible,
        label = "elevation",
    )

    // The spec depends on the direction. When the toolbar appears, the elevation stays at 8dp for
    // 100 ms and then jumps to 0. When the toolbar hides, it springs back up to 8dp slowly and
    // without bouncing.
    val elevation by transition.animateDp(
        transitionSpec = {
            if (targetState) {
                snap(delayMillis = 100)
            } else {
                spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessLow,
                )
            }
        },
        label = "toolbar navigation icon elevation"
    ) {
        // Target elevation for each state: 0dp when the toolbar is visible, 8dp when it is not.
        if (it) 0.dp else 8.dp
    }

    // Modifier order sets the geometry. statusBarsPadding moves the button below the status bar.
    // size(48) followed by padding(8) leaves a 32dp inner box, and the shadow, background and
    // clickable after the padding all apply to that 32dp circle, not to the full 48dp.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .size(48.dp)
            .padding(8.dp)
            .shadow(elevation, CircleShape)
            .background(BgTheme.colors.surface, CircleShape)
            .align(Alignment.TopStart)
            .clickable {
                onNavigateUp()
            }
    ) {
        BgIcon(
            icon = mirroringBackIcon(),
            size = BgIconSize.Small,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
internal fun SmartTab(item: ParkingDetailsItem) {
    // The map item has no tab of its own.
    val uiHidden = item is ParkingDetailsItem.MapParkingDetailsItem
    // Returning early emits nothing, which matches isSectionVisible hiding the map item from
    // sections.
    if (uiHidden) return

    BgTab(
        title = stringResource(id = item.title)
    )
}

/**
 * Chooses the section renderer by the item's runtime subtype. Callbacks and eta are passed only to
 * the renderers that use them.
 */
@Composable
private fun SmartItem(
    modifier: Modifier,
    item: ParkingDetailsItem,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    eta: TextResource?,
    onOpenMap: (String) -> Unit,
    onSelectVideo: (String) -> Unit,
    ) {
    when (item) {
        is ParkingDetailsItem.MapParkingDetailsItem -> MapItem(
            modifier = modifier,
            item = item,
            staticMapUrlBuilder = staticMapUrlBuilder,
            onOpenMap = onOpenMap
        )

        is ParkingDetailsItem.AddressParkingDetailsItem -> AddressItem(
            modifier = modifier,
            item = item,
            eta = eta,
            onOpenMap = onOpenMap
        )

        is ParkingDetailsItem.SpotInfoParkingDetailsItem -> SpotInfoItem(
            modifier = modifier,
            item = item
        )

        is ParkingDetailsItem.EntryMethodParkingDetailsItem -> EntryMethodItem(
            modifier = modifier,
            item = item
        )

        is ParkingDetailsItem.SpotGuideParkingDetailsItem -> SpotGuideItem(
            modifier = modifier,
            item = item
        )

        is ParkingDetailsItem.VideoParkingDetailsItem -> VideoItem(
            modifier = modifier,
            item = item,
            onSelectVideo = onSelectVideo
        )
    }
}

/**
 * Requests a static map image sized in pixels to match how it will be drawn: full screen width and
 * 250dp tall.
 */
@Composable
private fun MapItem(
    modifier: Modifier,
    item: ParkingDetailsItem.MapParkingDetailsItem,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    onOpenMap: (String) -> Unit,
) {
    val density = LocalDensity.current
    // This is the full screen width from the configuration, not the width measured for this item,
    // so the requested image is as wide as the screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    val desiredHeight = 250.dp

    // dp are converted to whole pixels. For example, at density 3.0 a 360dp screen gives 1080 px,
    // and the 250dp height gives 750 px.
    val width = with(density) {
        screenWidth.toPx().roundToInt()
    }

    val height = with(density) {
        desiredHeight.toPx().roundToInt()
    }

    // buildUrl takes height before width. The click handler is null when there is no address, so
    // only maps with an address open the full map. Loading and error both show the same plain
    // surface box.
    ImageLoader(
        url = staticMapUrlBuilder.buildUrl(item.markers, height, width),
        modifier = modifier
            .fillMaxWidth()
            .height(desiredHeight),
        shape = RectangleShape,
        onClick = if (item.address != null) {
            { onOpenMap(item.address) }
        } else {
            null
        },
        loading = {
            Box(modifier = Modifier.fillMaxSize().background(BgTheme.colors.surface))
        },
        error = {
            Box(modifier = Modifier.fillMaxSize().background(BgTheme.colors.surface))
        }
    )
}

/**
 * Location and ETA labels are always composed. The address text and the open-in-maps button depend
 * on the address; if location, ETA and address are all null, only the padded empty column remains.
 */
@Composable
private fun AddressItem(
    modifier: Modifier,
    item: ParkingDetailsItem.AddressParkingDetailsItem,
    eta: TextResource?,
    onOpenMap: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .testTag(ADDRESS_SECTION_TAG)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
    ) {
        AddressLabels(item.location, eta)
        // The address text and the button share one check, so the button never appears without the
        // address it would open.
        if (item.address != null) {
            BgText(
                text = item.address,
                style = BgTheme.typography.h3,
                modifier = Modifier
                    .testTag(ADDRESS_SECTION_ADDRESS_TEXT_TAG)
                    .padding(top = 16.dp)
            )
            FlatButton(
                text = stringResource(id = R.string.amenities_parking_details_open_in_maps_label),
                icon = Icons.mapSearch,
                onClick = {
                    onOpenMap(item.address)
                },
                modifier = Modifier
                    .testTag(ADDRESS_SECTION_OPEN_MAPS_BUTTON_TAG)
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
        }
    }
}

/**
 * location is a string resource id. Each label is shown on its own, so the row can hold zero, one
 * or two labels, spaced 8dp apart.
 */
@Composable
private fun AddressLabels(
    @StringRes location: Int?,
    eta: TextResource?,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (location != null) {
            BgLabel(
                text = stringResource(location),
                style = BgLabelStyle.INFORMATIVE
            )
        }
        if (eta != null) {
            BgLabel(
                text = eta.composeString(),
                icon = Icons.manWalking,
                style = BgLabelStyle.INFORMATIVE
            )
        }
    }
}

/**
 * Below the header, the spot card, level and size are each optional and each gets 16dp side and
 * bottom padding. A spot with none of them shows only the header and the trailing space.
 */
@Composable
private fun SpotInfoItem(
    modifier: Modifier,
    item: ParkingDetailsItem.SpotInfoParkingDetailsItem,
) {
    Column(
        modifier = modifier.testTag(SPOT_INFO_SECTION_TAG)
    ) {
        BgHeaderListItem(
            title = stringResource(item.title),
            modifier = Modifier.padding(bottom = 8.dp),
            size = BgHeaderListItemSize.Medium,
            isLabel = true
        )
        if (item.spot != null) {
            CodeCard(
                codeCard = item.spot,
                modifier = Modifier
                    .testTag(SPOT_INFO_SECTION_ID_TAG)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }
        if (item.level != null) {
            BgText(
                text = item.level.composeString(),
                style = BgTheme.typography.body1,
                modifier = Modifier
                    .testTag(SPOT_INFO_SECTION_LEVEL_TAG)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }
        if (item.size != null) {
            BgText(
                text = item.size.composeString(),
                style = BgTheme.typography.body1,
                modifier = Modifier
                    .testTag(SPOT_INFO_SECTION_DIMENSION_TAG)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }

        // This Spacer has no size of its own; the bottom padding adds 8dp of space after the last
        // row.
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
}

/**
 * The instructions string is always shown. The PIN card appears only when codeCard is present, and
 * a 24dp gap follows in both cases.
 */
@Composable
private fun EntryMethodItem(
    modifier: Modifier,
    item: ParkingDetailsItem.EntryMethodParkingDetailsItem,
) {
    Column(
        modifier = modifier.testTag(ENTRY_SECTION_TAG)
    ) {
        BgHeaderListItem(
            title = stringResource(item.title),
            size = BgHeaderListItemSize.Medium,
            isLabel = true
        )
        BgText(
            text = stringResource(item.instructions),
            style = BgTheme.typography.body1,
            modifier = Modifier
                .testTag(ENTRY_SECTION_INSTRUCTIONS_TAG)
                .padding(
                    top = 8.dp,
                    start = 16.dp,
                    end = 16.dp
                ),
        )
        if (item.codeCard != null) {
            CodeCard(
                codeCard = item.codeCard,
                modifier = Modifier
                    .testTag(ENTRY_SECTION_PIN_TAG)
                    .padding(
                        top = 16.dp,
                        start = 16.dp,
                        end = 16.dp
                    )
            )
        }

        Spacer(modifier = Modifier.padding(bottom = 24.dp))
    }
}

/**
 * This private function has the same name as the imported CodeCard type. Calls here with named
 * arguments modifier and codeCard resolve to this composable, while CodeCard.BodyType refers to
 * the type.
 */
@Composable
private fun CodeCard(modifier: Modifier, codeCard: CodeCard) {
    // The card colour follows the system dark-mode setting via isSystemInDarkTheme, not the
    // BgTheme colours used elsewhere on this screen.
    val cardBackgroundColor = if (isSystemInDarkTheme()) {
        BgColorPalette.Grey.jet
    } else {
        BgColorPalette.Blue.pattensBlue
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(cardBackgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BgText(
            text = stringResource(codeCard.title),
            style = BgTheme.typography.subtitle1,
            modifier = Modifier.padding(top = 16.dp),
        )
        // Body style by type: Regular uses body2 and Large uses h2. The body is centred under the
        // title either way.
        val typography = when (codeCard.bodyType) {
            CodeCard.BodyType.Regular -> BgTheme.typography.body2
            CodeCard.BodyType.Large -> BgTheme.typography.h2
        }
        BgText(
            text = codeCard.body.composeString(),
            style = typography,
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the guide as markdown under a header, with 24dp bottom padding closing the section.
 */
@Composable
private fun SpotGuideItem(
    modifier: Modifier,
    item: ParkingDetailsItem.SpotGuideParkingDetailsItem,
) {
    Column(
        modifier = modifier.testTag(SPOT_GUIDE_SECTION_TAG)
    ) {
        BgHeaderListItem(
            title = stringResource(item.title),
            size = BgHeaderListItemSize.Medium,
            isLabel = true
        )
        BgMarkdownText(
            text = item.guide,
            modifier = Modifier
                .testTag(SPOT_GUIDE_BODY_TAG)
                .padding(
                    top = 8.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
        )
    }
}

@Composable
private fun VideoItem(
    modifier: Modifier,
    item: ParkingDetailsItem.VideoParkingDetailsItem,
    onSelectVideo: (String) -> Unit,
) {
    // The title id is wrapped as a TextResource for VideosSection. The string passed to
    // onSelectVideo becomes the OpenVideo intent, whose result comes back here as a
    // NavigateToVideoPlayer event.
    VideosSection(
        onClick = onSelectVideo,
        title = TextResource.fromStringId(item.title),
        videos = item.videos,
        modifier = modifier.testTag(VIDEO_SECTION_TAG)
    )
}

/**
 * Maps each view model event to one navigation callback: NavigateToMap passes its address, and
 * NavigateToVideoPlayer passes its videoId.
 */
private fun onUiEvent(
    uiEvent: ParkingDetailsUIEvent,
    onNavigateToMap: (String) -> Unit,
    onNavigateToVideo: (String) -> Unit,
) {
    when (uiEvent) {
        is ParkingDetailsUIEvent.NavigateToMap -> onNavigateToMap(uiEvent.address)
        is ParkingDetailsUIEvent.NavigateToVideoPlayer -> onNavigateToVideo(uiEvent.videoId)
    }
}
