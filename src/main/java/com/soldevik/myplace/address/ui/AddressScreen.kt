/*
 * Shows an address as a screen with a header, a list of tappable address parts, and map and
 * optional Uber buttons. AddressScreen connects an AddressViewModel to this layout: it collects
 * the view model's state, sends a LoadData intent, and turns each user tap into an intent. It also
 * forwards the view model's UI events to navigation and snackbar callbacks supplied by the caller.
 * AddressScreenContent only reads state and calls lambdas. That lets the preview render it without
 * a view model. The tag constants at the end name the nodes that UI tests look up.
 */
package com.soldevik.myplace.address.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.compose.extensions.appendStyledText
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.bottomsheet.AnimatedHandle
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.myplace.address.arch.viewmodel.AddressState
import com.soldevik.myplace.address.arch.viewmodel.AddressViewModel
import com.soldevik.myplace.address.arch.viewmodel.Copy
import com.soldevik.myplace.address.arch.viewmodel.LoadData
import com.soldevik.myplace.address.arch.viewmodel.NavigateToMap
import com.soldevik.myplace.address.arch.viewmodel.NavigateToUber
import com.soldevik.myplace.address.arch.viewmodel.OpenMap
import com.soldevik.myplace.address.arch.viewmodel.OpenShareDialog
import com.soldevik.myplace.address.arch.viewmodel.RequestUberRide
import com.soldevik.myplace.address.arch.viewmodel.ShareAddress
import com.soldevik.myplace.address.arch.viewmodel.ShowSnackBar
import com.soldevik.myplace.address.ui.items.AddressItem
import com.soldevik.myplace.ui.horizontalPadding
import com.soldevik.uber.ui.UberButton
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Stateful entry point. The view model defaults to a Hilt-provided instance, and every outward
 * action leaves through the four callbacks.
 */
@Composable
public fun AddressScreen(
    model: AddressViewModel = hiltViewModel(),
    onShowSnackBar: (TextResource) -> Unit,
    onOpenShareDialog: (TextResource) -> Unit,
    onNavigateToMap: (Double, Double, String) -> Unit,
    onNavigateToUber: (Double, Double, String, String) -> Unit
) {

    val state by model.collectAsState()

    // Each event subtype is passed on to its callback with the event's fields in the same order.
    // For example, NavigateToUber supplies latitude, longitude, name, then address.
    model.observePersistedUIEvents { event ->
        when (event) {
            is ShowSnackBar -> onShowSnackBar(event.text)
            is OpenShareDialog -> onOpenShareDialog(event.text)
            is NavigateToMap -> onNavigateToMap(event.lat, event.lng, event.address)
            is NavigateToUber -> {
                onNavigateToUber(
                    event.lat,
                    event.lng,
                    event.name,
                    event.address,
                )
            }
        }
    }

    // Wrapped in OnceEffect instead of being called in the body, because code in a composable body
    // runs again on every recomposition.
    OnceEffect {
        model.processIntent(LoadData)
    }

    // Taps become intents here. A tapped address part arrives as its text and is wrapped in Copy.
    AddressScreenContent(
        state = state,
        onShareAddressClick = { model.processIntent(ShareAddress) },
        onAddressItemClick = { model.processIntent(Copy(it)) },
        onOpenMapClick = { model.processIntent(OpenMap) },
        onUberRideClick = { model.processIntent(RequestUberRide) }
    )
}

/**
 * Stateless layout. The header sits on top, the list is in the middle, and the buttons come last,
 * with 16dp between children.
 */
@Composable
fun AddressScreenContent(
    state: AddressState,
    onShareAddressClick: () -> Unit,
    onAddressItemClick: (String) -> Unit,
    onOpenMapClick: () -> Unit,
    onUberRideClick: () -> Unit,
) {

    Column(
        modifier = Modifier
            .testTag(ADDRESS_SCREEN_TAG)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(top = 16.dp, bottom = 32.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header gets its own vertical scroll state. Drags that start on the header then
        // become scroll gestures that take part in the nested scroll chain above.
        Header(onShareAddressClick, Modifier.verticalScroll(rememberScrollState()))
        LazyColumn(
            modifier = Modifier
                .testTag(ADDRESS_SCREEN_LIST_TAG)
                .weight(1f, false)
        ) {
            // testLazyItemPosition(index) marks each row with its list index so tests can check
            // item order.
            itemsIndexed(state.items) { index, item ->
                AddressListItem(
                    modifier = Modifier.testLazyItemPosition(index),
                    onAddressItemClick = onAddressItemClick,
                    item = item
                )
            }
        }


        GhostButton(
            text = stringResource(id = R.string.my_place_address_open_map_button_title),
            onClick = onOpenMapClick,
            modifier = Modifier
                .testTag(ADDRESS_OPEN_MAPS_BUTTON_TAG)
                .padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding)
                .fillMaxWidth(),
        )

        // The Uber button appears only when the state enables it. When it is hidden, the map
        // button is the last child.
        if (state.isUberEnabled) {
            UberButton(
                text = stringResource(id = R.string.my_place_address_uber_button_title),
                onClick = onUberRideClick,
                modifier = Modifier
                    .testTag(ADDRESS_UBER_BUTTON_TAG)
                    .padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding)
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Stacks the drag handle, the title row and a divider, centred and 16dp apart.
 */
@Composable
private fun Header(
    onShareAddressClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
    ) {
        AnimatedHandle()
        AddressHeader(onShareAddressClick)
        BgDivider()
    }
}

@Composable
private fun AddressHeader(
    onShareAddressClick: () -> Unit,
) {
    // The text column takes all spare width through weight(1f), which pushes the share icon to the
    // end of the row.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = horizontalPadding)
        ) {
            BgText(
                text = stringResource(id = R.string.my_place_address_screen_title),
                style = BgTheme.typography.h3
            )
            BgText(
                text = stringResource(id = R.string.my_place_address_tap_caption),
                style = BgTheme.typography.body2,
                color = BgTheme.bgTextColors.textTertiary,
            )
        }
        // The outer end padding of horizontalPadding minus 12dp, plus the inner 12dp padding, puts
        // the icon's visible edge at horizontalPadding. The circular clickable area still reaches
        // 12dp around the glyph. For example, if horizontalPadding were 16dp, this gives 4dp
        // outside and 12dp inside.
        BgIcon(
            bgIcon = Icons.share2,
            size = BgIconSize.Medium,
            color = BgTheme.bgIconColors.iconBrand,
            modifier = Modifier
                .testTag(ADDRESS_SHARE_BUTTON_TAG)
                .padding(end = horizontalPadding - 12.dp)
                .clip(CircleShape)
                .clickable(onClick = onShareAddressClick)
                .padding(12.dp),
        )
    }
}

@Composable
private fun AddressListItem(
    modifier: Modifier,
    onAddressItemClick: (String) -> Unit,
    item: AddressItem
) {
    // Chooses a layout by item subtype. An item of any type other than GenericAddressItem matches
    // no branch and draws nothing.
    when (item) {
        is AddressItem.GenericAddressItem -> {
            GenericAddressItem(
                modifier = modifier,
                onAddressItemClick = onAddressItemClick,
                item = item
            )
        }
    }
}

@Composable
private fun GenericAddressItem(
    modifier: Modifier,
    onAddressItemClick: (String) -> Unit,
    item: AddressItem.GenericAddressItem
) {
    // The address text is drawn in the brand text colour, which sets it apart from the plain title
    // above it.
    val body = buildAnnotatedString {
        appendStyledText(
            item.text,
            spanStyle = SpanStyle(color = BgTheme.bgTextColors.textBrand)
        )
    }
    BgCell(
        title = CellTitle.Text(item.title),
        body = CellBody.Annotated(body),
        padding = PaddingValues(horizontal = horizontalPadding, vertical = 8.dp),
        modifier = modifier
            .testTag(ADDRESS_COMPONENT_ITEM_TAG)
            .clickable { onAddressItemClick(item.text) }
    )
}

/**
 * Renders the layout with a default AddressState inside BgTheme, using no-op callbacks.
 */
@Preview
@Composable
fun AddressScreenContentPreview() {
    BgTheme {
        AddressScreenContent(
            onShareAddressClick = {},
            onAddressItemClick = {},
            onOpenMapClick = {},
            onUberRideClick = {},
            state = AddressState()
        )
    }
}

/**
 * These tags are attached with testTag above so that UI tests can find the screen, the list, the
 * rows and each button.
 */
const val ADDRESS_SCREEN_TAG = "address_screen_tag"
const val ADDRESS_SHARE_BUTTON_TAG = "address_share_button_tag"
const val ADDRESS_SCREEN_LIST_TAG = "address_screen_list_tag"
const val ADDRESS_COMPONENT_ITEM_TAG = "address_component_item_tag"
const val ADDRESS_OPEN_MAPS_BUTTON_TAG = "address_open_maps_button_tag"
const val ADDRESS_UBER_BUTTON_TAG = "address_uber_button_tag"
