/*
 * Renders the parking spot list screen: ParkingSpotListScreen connects a Hilt view model to the
 * navigation callbacks, and ParkingSpotListContent draws the state's items in a lazy column. Item
 * clicks never navigate directly. They become view model intents, and navigation happens only when
 * the view model emits a UI event or sets closeScreen. Each item is dispatched by its sealed type
 * to a private composable: a title, booked and missing-info cards with static map images,
 * third-party rows, a contact-us cell or a not-available notice. Both map composables size their
 * image request from the same horizontal padding their card uses.
 */
package com.soldevik.amenities.parking.spotlist.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListIntent
import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListState
import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListUIEvent
import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListViewModel
import com.soldevik.amenities.parking.spotlist.ui.items.ParkingSpotListItem
import com.soldevik.amenities.parking.ui.MapsImageLoader
import com.soldevik.amenities.parking.ui.calculateMapRequestSize
import com.soldevik.compose.semantics.listSize
import com.soldevik.designsystem.compose.card.BgCard
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.cell.legacyCellPaddingValues
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.label.BgLabel
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.listitem.BgListItemNoTitle
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.mapsapi.MapCenter
import com.soldevik.mapsapi.Marker
import com.soldevik.mapsapi.StaticMapUrlBuilder
import com.soldevik.reservation.models.BluegroundParking
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * Tags passed to testTag and semantics below. Any test that finds nodes by these strings stops
 * matching if a value changes.
 */
internal const val PARKING_SPOT_LIST_ROOT_TAG = "parking_spot_list_root"
internal const val PARKING_SPOT_LIST_TAG = "parking_spot_list"
internal const val MISSING_INFO_ITEM_TAG = "missing_info_item"
internal const val MISSING_INFO_ITEM_TITLE_TAG = "missing_info_item_title"
internal const val MISSING_INFO_ITEM_SUBTITLE_TAG = "missing_info_item_subtitle"
internal const val NOT_AVAILABLE_ITEM_TAG = "not_available_item"
internal const val BOOKED_ITEM_TAG = "booked_item"
internal const val BOOKED_ITEM_TITLE_TAG = "booked_item_title"
internal const val BOOKED_ITEM_SUBTITLE_TAG = "booked_item_subtitle"
internal const val BOOKED_ITEM_LABEL_TAG = "booked_item_label"
internal const val THIRD_PARTY_ITEM_TAG = "third_party_item"
internal const val CONTACT_US_ITEM_TAG = "contact_us_item"

/**
 * Stateful entry point. It starts the data load, turns view model UI events into the caller's
 * navigation lambdas, and passes the collected state to ParkingSpotListContent.
 */
@Composable
internal fun ParkingSpotListScreen(
    viewModel: ParkingSpotListViewModel = hiltViewModel(),
    staticMapUrlBuilder: StaticMapUrlBuilder,
    onNavigateUp: () -> Unit,
    onNavigateToDetails: (String) -> Unit,
    onNavigateToThirdPartyDetails: (String) -> Unit,
    onNavigateToContactUs: () -> Unit
) {
    // System back goes straight to onNavigateUp, the same as the toolbar arrow, without going
    // through the view model.
    BackHandler { onNavigateUp() }

    // The load intent is sent inside OnceEffect rather than directly in this body, which runs
    // again on every recomposition.
    OnceEffect { viewModel.processIntent(ParkingSpotListIntent.LoadData) }

    // The only place item navigation happens. Each UI event's payload is forwarded as is: the
    // booked spot's parkingId, the third party's name, or nothing for contact us.
    viewModel.observeUIEvent { event ->
        when (event) {
            is ParkingSpotListUIEvent.NavigateToBookedSpot -> onNavigateToDetails(event.parkingId)
            is ParkingSpotListUIEvent.NavigateToThirdParty -> onNavigateToThirdPartyDetails(event.thirdPartyParkingName)
            // Matched without `is` because NavigateToContactUs is a single object, not a class
            // carrying data.
            ParkingSpotListUIEvent.NavigateToContactUs -> onNavigateToContactUs()
        }
    }

    val state = viewModel.collectAsState()
    // `== true` treats a null result the same as false. contentIfNotHandled is read during
    // composition, so the close request is checked on every recomposition of this screen.
    if (state.value.closeScreen.contentIfNotHandled == true) onNavigateUp()

    // The content's click lambdas are wrapped into intents here. A click therefore reaches the
    // caller only after the view model emits the matching UI event. Content hands over the whole
    // BluegroundParking, while the event handled above carries only a parkingId string.
    ParkingSpotListContent(
        state = state.value,
        staticMapUrlBuilder = staticMapUrlBuilder,
        onNavigateUp = onNavigateUp,
        onNavigateToDetails = { viewModel.processIntent(ParkingSpotListIntent.NavigateToBookedSpot(it)) },
        onNavigateToThirdPartyDetails = { viewModel.processIntent(ParkingSpotListIntent.NavigateToThirdParty(it)) },
        onNavigateToContactUs = { viewModel.processIntent(ParkingSpotListIntent.ContactUs) }
    )
}

/**
 * Stateless rendering of a given state, so previews or tests can drive it with a hand-built
 * ParkingSpotListState and their own lambdas.
 */
@Composable
internal fun ParkingSpotListContent(
    state: ParkingSpotListState,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    onNavigateUp: () -> Unit,
    onNavigateToDetails: (BluegroundParking) -> Unit,
    onNavigateToThirdPartyDetails: (String) -> Unit,
    onNavigateToContactUs: () -> Unit
) {
    BgScaffold(
        title = stringResource(id = R.string.amenities_parking_spot_list_title),
        modifier = Modifier
            .testTag(PARKING_SPOT_LIST_ROOT_TAG)
            .statusBarsPadding(),
        onNavigateUp = { onNavigateUp() }
    ) {
        // The 32dp bottom content padding keeps the last item clear of the screen edge once
        // scrolled to the end.
        LazyColumn(
            contentPadding = PaddingValues(
                bottom = 32.dp
            ),
            modifier = Modifier
                .semantics {
                    testTag = PARKING_SPOT_LIST_TAG
                    // Exposes the number of items in state as a semantics property, so a test can
                    // check the count without scrolling the lazy list.
                    listSize = state.items.size
                }
                .fillMaxSize()
        ) {
            // The index is ignored and no key is given, so items are identified by their position
            // in state.items.
            itemsIndexed(state.items) { _, item ->
                ParkingSpotListItem(
                    modifier = Modifier,
                    item = item,
                    staticMapUrlBuilder = staticMapUrlBuilder,
                    onNavigateToDetails = onNavigateToDetails,
                    onNavigateToThirdPartyDetails = onNavigateToThirdPartyDetails,
                    onNavigateToContactUs = onNavigateToContactUs
                )
            }
        }
    }
}

/**
 * Chooses a composable by item type. String and text resources for booked items are resolved here,
 * so BookedItem receives plain strings.
 */
@Composable
private fun ParkingSpotListItem(
    modifier: Modifier,
    item: ParkingSpotListItem,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    onNavigateToDetails: (BluegroundParking) -> Unit,
    onNavigateToThirdPartyDetails: (String) -> Unit,
    onNavigateToContactUs: () -> Unit
) {
    when (item) {
        is ParkingSpotListItem.TitleItem -> TitleItem(modifier = modifier, item = item)
        is ParkingSpotListItem.MissingInfoItem -> MissingInfoItem(
            modifier = modifier,
            mapCenter = item.center,
            staticMapUrlBuilder = staticMapUrlBuilder
        )
        // NotAvailableItem and ContactUsItem are objects, so they match by equality and carry no
        // data.
        ParkingSpotListItem.NotAvailableItem -> NotAvailableItem(modifier = modifier)
        is ParkingSpotListItem.BookedItem -> BookedItem(
            modifier = modifier,
            bluegroundParking = item.bluegroundParking,
            staticMapUrlBuilder = staticMapUrlBuilder,
            location = item.location?.let { stringResource(it) },
            spotTitle = item.spotTitle.composeString(),
            level = item.level?.composeString(),
            marker = item.marker,
            onNavigateToDetails = onNavigateToDetails
        )
        is ParkingSpotListItem.ThirdPartyItem -> ThirdPartyItem(
            modifier = modifier,
            item = item,
            onNavigateToThirdPartyDetails = onNavigateToThirdPartyDetails
        )
        ParkingSpotListItem.ContactUsItem -> ContactUsItem(modifier = modifier, onNavigateToContactUs = onNavigateToContactUs)
    }
}

@Composable
private fun TitleItem(modifier: Modifier, item: ParkingSpotListItem.TitleItem) {
    // The 32dp top padding separates each section title from the card above it, which adds only
    // 16dp of its own.
    BgText(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 32.dp),
        text = stringResource(id = item.title),
        style = BgTheme.typography.h4
    )
}

/**
 * Clickable card whose whole body reports the BluegroundParking through onNavigateToDetails.
 * horizontalPadding is used both for the card's side padding and for the map size request, so the
 * two stay in step.
 */
@Composable
private fun BookedItem(
    modifier: Modifier,
    bluegroundParking: BluegroundParking,
    location: String?,
    marker: Marker,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    spotTitle: String,
    level: String?,
    onNavigateToDetails: (BluegroundParking) -> Unit,
    horizontalPadding: Dp = 16.dp
) {
    BgCard(
        modifier = modifier
            .testTag(BOOKED_ITEM_TAG)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(top = 16.dp),
        onClick = { onNavigateToDetails(bluegroundParking) }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The map comes first and the title footer sits below it in the column.
            BookedItemMapsImage(marker, staticMapUrlBuilder, horizontalPadding)
            BookedItemFooter(spotTitle, level)
        }

        // The location label is added only when a location string was resolved. It is offset 8dp
        // from the start and top and emitted after the column within the card content.
        if (location != null) {
            BgLabel(
                modifier = Modifier
                    .testTag(BOOKED_ITEM_LABEL_TAG)
                    .padding(
                        start = 8.dp,
                        top = 8.dp
                    ),
                text = location,
                backgroundStyle = BgLabelStyle.INFORMATIVE
            )
        }
    }
}

/**
 * Requests a static map showing the single marker. The request size comes from
 * calculateMapRequestSize, so it accounts for the card's horizontal padding.
 */
@Composable
private fun BookedItemMapsImage(marker: Marker, staticMapUrlBuilder: StaticMapUrlBuilder, horizontalPadding: Dp) {
    val (imageWidth, imageHeight) = calculateMapRequestSize(
        maxHorizontalPadding = horizontalPadding,
        aspectRatio = 2 / 6.0
    )
    // imageHeight is in pixels and is converted to dp for layout. For example, 300 px at density
    // 2.5 gives 120 dp, so the view is as tall as the requested image.
    val mapHeightDp = with(LocalDensity.current) { imageHeight.toDp() }

    ImageLoader(
        model = staticMapUrlBuilder.buildUrl(listOf(marker), imageHeight, imageWidth),
        modifier = Modifier
            .fillMaxWidth()
            .height(mapHeightDp),
        shape = RectangleShape,
        loading = { MapsImageLoader() },
        error = { MapsImageLoader() },
    )
}

@Composable
private fun BookedItemFooter(spotTitle: String, level: String?) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all remaining width, which keeps the button text at the
        // end of the row however long the title is.
        Column(modifier = Modifier.weight(1f)) {
            BgText(
                modifier = Modifier.testTag(BOOKED_ITEM_TITLE_TAG),
                text = spotTitle,
                style = BgTheme.typography.h4
            )
            // The level line appears only when present. It is capped at two lines with ellipsis,
            // and automatic hyphenation breaks long words.
            if (level != null) {
                BgText(
                    modifier = Modifier
                        .testTag(BOOKED_ITEM_SUBTITLE_TAG)
                        .padding(top = 8.dp),
                    text = level,
                    style = BgTheme.typography.body2.copy(hyphens = Hyphens.Auto),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        BgText(
            text = stringResource(id = R.string.amenities_parking_item_booked_view_button),
            style = BgTheme.typography.button,
            color = BgTheme.colors.primary
        )
    }
}

/**
 * Card for a spot whose details are missing. It has no onClick, so unlike BookedItem it cannot be
 * tapped, but it uses the same padding and map sizing.
 */
@Composable
private fun MissingInfoItem(
    modifier: Modifier,
    mapCenter: MapCenter,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    horizontalPadding: Dp = 16.dp
) {
    BgCard(
        modifier = modifier
            .testTag(MISSING_INFO_ITEM_TAG)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(top = 16.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            MissingItemMap(mapCenter, horizontalPadding, staticMapUrlBuilder)
            MissingItemFooter()
        }
    }
}

@Composable
private fun MissingItemFooter() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        BgText(
            modifier = Modifier.testTag(MISSING_INFO_ITEM_TITLE_TAG),
            text = stringResource(id = R.string.amenities_parking_missing_spot_item_parking_spot),
            style = BgTheme.typography.h4
        )
        BgText(
            modifier = Modifier
                .testTag(MISSING_INFO_ITEM_SUBTITLE_TAG),
            text = stringResource(id = R.string.amenities_parking_missing_spot_item_description),
            style = BgTheme.typography.body2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Unlike the booked map, the request has no markers and is centered on mapCenter at zoom level 17.
 */
@Composable
private fun MissingItemMap(mapCenter: MapCenter, horizontalPadding: Dp, staticMapUrlBuilder: StaticMapUrlBuilder) {
    val (imageWidth, imageHeight) = calculateMapRequestSize(
        maxHorizontalPadding = horizontalPadding,
        aspectRatio = 2 / 6.0
    )
    val mapHeightDp = with(LocalDensity.current) { imageHeight.toDp() }

    // The Box stacks its children, so the illustration drawn second sits on top of the map at its
    // center.
    Box {
        // Faded map around the center, with an "unknown location" illustration on top
        ImageLoader(
            model = staticMapUrlBuilder.buildUrl(
                height = imageHeight,
                width = imageWidth,
                zoomLevel = 17,
                center = mapCenter
            ),
            modifier = Modifier
                .alpha(0.4f)
                .fillMaxWidth()
                .height(mapHeightDp),
            shape = RectangleShape,
            loading = { MapsImageLoader() },
            error = { MapsImageLoader() },
        )

        Illustration(
            Modifier.align(Alignment.Center),
            Icons.Illustrations.unknownLocation,
            IllustrationSize.Custom(59.dp)
        )
    }
}

/**
 * The whole cell is clickable and calls onNavigateToContactUs, which the screen turns into a
 * ContactUs intent.
 */
@Composable
private fun ContactUsItem(modifier: Modifier, onNavigateToContactUs: () -> Unit) {
    BgCell(
        modifier = modifier
            .testTag(CONTACT_US_ITEM_TAG)
            .clickable(onClick = onNavigateToContactUs),
        title = CellTitle.Text(text = stringResource(id = R.string.amenities_parking_item_contact_us_title)),
        body = CellBody.Text(text = stringResource(id = R.string.amenities_parking_item_contact_us_subtitle)),
        startAccessory = CellStartAccessory.ElevatedIcon(icon = Icons.WithBackground.bubbles),
        paddingValues = legacyCellPaddingValues
    )
}

@Composable
private fun ThirdPartyItem(
    modifier: Modifier,
    item: ParkingSpotListItem.ThirdPartyItem,
    onNavigateToThirdPartyDetails: (String) -> Unit
) {
    // The click handler is attached only when isClickable is true. testTag is applied after the
    // if, so rows get the tag in both cases. The callback receives item.name, while the row
    // displays item.title.
    BgListItemNoTitle(
        modifier = (
            if (item.isClickable) modifier.clickable { onNavigateToThirdPartyDetails(item.name) }
            else modifier
            )
            .testTag(THIRD_PARTY_ITEM_TAG),
        icon = Icons.WithBackground.parking,
        title = item.title,
        subtitle = item.location?.let { stringResource(it) }
    )
}

/**
 * A non-clickable row with a red 15dp alert icon and text, spaced 8dp apart and padded like the
 * cards.
 */
@Composable
private fun NotAvailableItem(modifier: Modifier) {
    Row(
        modifier = modifier
            .testTag(NOT_AVAILABLE_ITEM_TAG)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .testTag(NOT_AVAILABLE_ITEM_TAG),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        BgIcon(
            icon = Icons.alert,
            iconSize = BgIconSize.Custom(dp = 15.dp),
            tint = BgColorPalette.Red.thunderbird
        )
        BgText(
            text = stringResource(id = R.string.amenities_parking_not_available_item_text),
            style = BgTheme.typography.body1
        )
    }
}
