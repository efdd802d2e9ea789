/*
 * Renders the amenities list screen and wires it to its view model. AmenitiesListScreen reads the
 * view model's state, sends a load intent and turns the view model's UI events into navigation
 * calls. It then passes the item list to a stateless content composable. SmartTabsList shows group
 * headers as tabs and draws every item as a row chosen by its sealed subtype. Tapping a generic
 * amenity with its own page sends a SelectAmenity intent back to the view model.
 */
package com.soldevik.guestapp.features.amenities.list.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.amenities.models.Amenity
import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellCaption
import com.soldevik.designsystem.compose.cell.CellEndAccessory
import com.soldevik.designsystem.compose.listitem.BgHeaderListItem
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.tabs.BgTab
import com.soldevik.designsystem.compose.tabs.SmartTabsList
import com.soldevik.guestapp.features.amenities.list.arch.viewmodel.AmenitiesListIntent
import com.soldevik.guestapp.features.amenities.list.arch.viewmodel.AmenitiesListUIEvent
import com.soldevik.guestapp.features.amenities.list.arch.viewmodel.AmenitiesListViewModel
import com.soldevik.guestapp.features.amenities.list.ui.items.AmenityItem
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

@Composable
fun AmenitiesListScreen(
    model: AmenitiesListViewModel = viewModel(),
    onNavigateUp: () -> Unit,
    onNavigateToDetailAmenity: (amenityType: String) -> Unit,
    onNavigateToTelephoneAmenity: () -> Unit,
    onNavigateToWifiAmenity: () -> Unit,
    onNavigateToParkingList: () -> Unit
) {
    // State is read through delegation, so a new amenityItems list from the view model recomposes
    // the content below.
    val state by model.collectAsState()
    // Navigation stays in the UI layer: each event is handed to onUiEvent, which maps it to
    // exactly one of the caller's callbacks.
    model.observePersistedUIEvents { uiEvent ->
        uiEvent.onUiEvent(onNavigateToDetailAmenity, onNavigateToTelephoneAmenity, onNavigateToWifiAmenity, onNavigateToParkingList)
    }
    // LoadData is sent from OnceEffect rather than directly in the composable body, because that
    // body runs again on every recomposition.
    OnceEffect {
        model.processIntent(AmenitiesListIntent.LoadData)
    }

    // The content composable takes only plain data and callbacks, so it can be rendered without a
    // view model.
    AmenitiesListContent(
        amenityItems = state.amenityItems,
        onNavigateUp = onNavigateUp,
        onSelectAmenity = { model.processIntent(AmenitiesListIntent.SelectAmenity(it)) }
    )
}

@Composable
fun AmenitiesListContent(
    amenityItems: List<AmenityItem>,
    onNavigateUp: () -> Unit,
    onSelectAmenity: (Amenity) -> Unit
) {
    BgScaffold(
        title = stringResource(R.string.amenities_list_title),
        modifier = Modifier.testTag("AmenitiesListTag"),
        onNavigateUp = { onNavigateUp() }
    ) {
        // Only GroupAmenityItem entries pass the tab filter, so each group title becomes a tab,
        // while the list itself draws every item, headers included.
        SmartTabsList(
            items = amenityItems,
            tabItemsLogicFilter = {
                it is AmenityItem.GroupAmenityItem
            },
            tabsDecorator = { item, _ -> SmartTab(item = item) },
            listItemDecorator = { index, item ->
                SmartItem(
                    modifier = Modifier.testLazyItemPosition(index),
                    item = item,
                    onSelectAmenity = onSelectAmenity
                )
            }
        )
    }
}

@Composable
private fun SmartItem(
    modifier: Modifier,
    onSelectAmenity: (Amenity) -> Unit,
    item: AmenityItem
) {
    // The when is exhaustive over the sealed AmenityItem subtypes, so a new subtype needs a branch
    // here and in SmartTab.
    when (item) {
        is AmenityItem.GenericAmenityItem -> AmenityListItem(
            item = item,
            onSelectAmenity = onSelectAmenity,
            modifier = modifier
        )

        is AmenityItem.GroupAmenityItem -> AmenityGroupListItem(
            item = item,
            modifier = modifier
        )

        is AmenityItem.NotAvailableAmenityItem -> NotAvailableAmenityListItem(
            item = item,
            modifier = modifier
        )
    }
}

@Composable
private fun AmenityListItem(
    item: AmenityItem.GenericAmenityItem,
    onSelectAmenity: (Amenity) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null subtitle gives a row with no caption line.
    BgCell(
        body = CellBody.Text(text = item.amenity.title),
        caption = item.amenity.subtitle?.let { subtitle ->
            CellCaption.Text(text = subtitle)
        },
        endAccessory = if (item.hasCustomPage) CellEndAccessory.Chevron else null,
        contentPadding = PaddingValues(
            vertical = 8.dp,
            horizontal = 20.dp
        ),
        modifier = modifier.clickable(enabled = item.hasCustomPage) {
            // Clicks are disabled when hasCustomPage is false, which matches the missing chevron.
            // Only amenities with their own page send SelectAmenity.
            onSelectAmenity(item.amenity)
        }
    )
}

@Composable
private fun NotAvailableAmenityListItem(item: AmenityItem.NotAvailableAmenityItem, modifier: Modifier = Modifier) {
    // This row has no end accessory and no click handler, so an unavailable amenity cannot be
    // selected.
    BgCell(
        body = CellBody.Annotated(
            text = AnnotatedString.Builder().apply {
                // The whole title is passed as both the full text and the styled part, so the
                // entire title is drawn with a strike-through.
                appendAndStylePartOfText(
                    fullText = item.amenity.title,
                    part = item.amenity.title to TextStyle(
                        textDecoration = TextDecoration.LineThrough
                    ).toSpanStyle()
                )
            }.toAnnotatedString()
        ),
        caption = item.amenity.subtitle?.let { subtitle ->
            CellCaption.Text(text = subtitle)
        },
        contentPadding = PaddingValues(
            vertical = 8.dp,
            horizontal = 20.dp
        ),
        modifier = modifier
    )
}

@Composable
private fun AmenityGroupListItem(item: AmenityItem.GroupAmenityItem, modifier: Modifier = Modifier) {
    BgHeaderListItem(
        text = item.title,
        showTopDivider = item.showTopDivider,
        contentPadding = if (item.isFirstGroupItem) {
            // The first group gets a smaller top inset. With the outer 16.dp top padding, the
            // first header's text starts 16 + 24 = 40.dp below the item's top, and every later
            // header starts 16 + 32 = 48.dp below.
            PaddingValues(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 32.dp)
        } else {
            PaddingValues(vertical = 32.dp, horizontal = 20.dp)
        },
        modifier = modifier.padding(top = 16.dp)
    )
}

@Composable
private fun SmartTab(item: AmenityItem) {
    // The Unit branches keep the when exhaustive. Given the tab filter above, group items are the
    // only ones expected to reach this function.
    when (item) {
        is AmenityItem.GenericAmenityItem -> Unit

        is AmenityItem.GroupAmenityItem -> BgTab(text = item.title)

        is AmenityItem.NotAvailableAmenityItem -> Unit
    }
}

/**
 * Each sealed UI event maps to one callback. NavigateToAmenityDetail passes its amenityType string
 * through unchanged, and the other events carry no arguments.
 */
private fun AmenitiesListUIEvent.onUiEvent(
    onNavigateToDetailAmenity: (amenityType: String) -> Unit,
    onNavigateToTelephoneAmenity: () -> Unit,
    onNavigateToWifiAmenity: () -> Unit,
    onNavigateToParkingList: () -> Unit
) {
    when (this) {
        is AmenitiesListUIEvent.NavigateToAmenityDetail -> onNavigateToDetailAmenity(amenityType)
        is AmenitiesListUIEvent.NavigateToTelephonyDetail -> onNavigateToTelephoneAmenity()
        is AmenitiesListUIEvent.NavigateToWifiDetail -> onNavigateToWifiAmenity()
        is AmenitiesListUIEvent.NavigateToParkingList -> onNavigateToParkingList()
    }
}
