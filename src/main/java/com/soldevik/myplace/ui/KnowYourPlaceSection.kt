/*
 * Renders the "know your place" section as a heading above a column of clickable cells, one per
 * KnowYourPlaceItem, in list order. Each item is dispatched by kind: a property detail cell, or
 * the single move-in details cell. Clicks go back to the caller through the two callbacks, which
 * pass through every layer unchanged. Test tags mark both the section and its list so UI tests can
 * find them.
 */
package com.soldevik.myplace.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.guestapp.features.myplace.propertyinfo.models.resources
import com.soldevik.myplace.ui.items.KnowYourPlaceItem
import com.soldevik.myplace.ui.items.MyPlaceItem
import com.soldevik.reservation.models.PropertyDetail
import com.soldevik.textresource.composeString

/**
 * Section and list carry separate tags, so tests can check the heading and the item list on their
 * own.
 */
const val KNOW_YOUR_PLACE_SECTION_TAG = "know_your_place_section_tag"
const val KNOW_YOUR_PLACE_SECTION_LIST_TAG = "know_your_place_section_list_tag"

@Composable
fun KnowYourPlaceSection(
    item: MyPlaceItem.KnowYourPlaceSectionItem,
    onPropertyDetailClick: (PropertyDetail) -> Unit,
    onMoveInDetailsClick: () -> Unit
) {
    Column(modifier = Modifier.testTag(KNOW_YOUR_PLACE_SECTION_TAG)) {
        // The heading uses the same horizontalPadding as the cells, so its text lines up with the
        // cell content below it.
        BgText(
            stringResource(R.string.my_place_know_your_place_title),
            style = BgTheme.typography.h3,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
        )
        KnowYourPlaceList(
            onPropertyDetailClick = onPropertyDetailClick,
            onMoveInDetailsClick = onMoveInDetailsClick,
            items = item.items
        )
    }
}

@Composable
private fun KnowYourPlaceList(
    onPropertyDetailClick: (PropertyDetail) -> Unit,
    onMoveInDetailsClick: () -> Unit,
    items: List<KnowYourPlaceItem>
) {

    // The 24.dp top padding holds the list apart from the heading. An empty list still takes that
    // space, under a visible heading.
    Column(
        modifier = Modifier
            .testTag(KNOW_YOUR_PLACE_SECTION_LIST_TAG)
            .padding(top = 24.dp)
    ) {
        items.forEach {
            PropertyDetailsItem(onPropertyDetailClick, onMoveInDetailsClick, it)
        }
    }
}

@Composable
private fun PropertyDetailsItem(
    onPropertyDetailClick: (PropertyDetail) -> Unit,
    onMoveInDetailsClick: () -> Unit,
    item: KnowYourPlaceItem
) {
    // Property detail items are matched by type because they carry a PropertyDetail.
    // MoveInDetailsItem is matched as a single value, as it holds no data.
    when (item) {
        is KnowYourPlaceItem.PropertyDetailsItem -> {
            // The smart-cast item selects the two-parameter overload, so this is not a recursive
            // call.
            PropertyDetailsItem(
                onPropertyDetailClick,
                item
            )
        }
        KnowYourPlaceItem.MoveInDetailsItem -> {
            MoveInDetailsItem(onMoveInDetailsClick)
        }
    }
}

@Composable
private fun PropertyDetailsItem(
    onPropertyDetailClick: (PropertyDetail) -> Unit,
    item: KnowYourPlaceItem.PropertyDetailsItem
) {
    // Title and icon come from the PropertyDetail's resources. A click hands that same
    // PropertyDetail back, so the caller can tell which row was tapped.
    BgCell(
        bodyText = CellBody.Text(item.propertyDetail.resources.title.composeString()),
        startAccessory = CellStartAccessory.FlatIcon(item.propertyDetail.resources.icon),
        modifier = Modifier.clickable { onPropertyDetailClick.invoke(item.propertyDetail) },
        padding = PaddingValues(
            horizontal = horizontalPadding,
            vertical = 8.dp
        )
    )
}

@Composable
private fun MoveInDetailsItem(onClickItem: () -> Unit) {
    // Title and icon are fixed here. The callback takes no argument because only one such row
    // exists.
    BgCell(
        bodyText = CellBody.Text(text = stringResource(R.string.my_place_know_your_move_in_details_title)),
        modifier = Modifier.clickable(onClick = onClickItem),
        startAccessory = CellStartAccessory.FlatIcon(icon = Icons.doorIn),
        padding = PaddingValues(
            horizontal = horizontalPadding,
            vertical = 8.dp
        )
    )
}

@Preview
@Composable
fun KnowYourPlaceSectionPreview() {
    BgTheme {
    }
}
