/*
 * Renders an amenities block as a header row, with a title and a view-all button, followed by one
 * tappable cell per amenity. AmenitiesSection passes its two callbacks down unchanged. The
 * header's button calls onViewAllClick, and each generic cell calls onAmenityClick with that
 * amenity's type string. AmenityListItem picks the cell to draw from the AmenitySectionItem
 * subtype, so the list only shows subtypes that have a branch there.
 */
package com.soldevik.myplace.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.button.FlatButton
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.myplace.ui.items.AmenitySectionItem
import com.soldevik.myplace.ui.items.MyPlaceItem

/**
 * These test tags are internal so code in this module can find the section, its list and the
 * view-all button by these strings; renaming one breaks any lookup that uses the old string.
 */
internal const val AMENITIES_SECTION_TAG = "AmenitiesSectionTag"

internal const val AMENITIES_SECTION_LIST_TAG = "AmenitiesSectionListTag"

internal const val VIEW_ALL_BUTTON_TAG = "ViewAllButtonTag"

@Composable
fun AmenitiesSection(
    item: MyPlaceItem.AmenitiesItem,
    onViewAllClick: () -> Unit,
    onAmenityClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.testTag(AMENITIES_SECTION_TAG),
    ) {
        AmenitiesHeader(onViewAllClick)

        AmenitiesList(
            items = item.items,
            onAmenityClick = onAmenityClick
        )
    }
}

@Composable
private fun AmenitiesHeader(onViewAllClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns children to Top, so the title overrides this to center itself vertically
        // against the button.
        BgText(
            text = stringResource(R.string.my_place_amenities_section_title),
            style = BgTheme.typography.h3,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        // The 8 dp offset moves the button right into the row's end padding; offset changes only
        // where it is drawn, so the row's measured size stays the same.
        FlatButton(
            modifier = Modifier
                .testTag(VIEW_ALL_BUTTON_TAG)
                .offset(x = 8.dp),
            label = stringResource(R.string.my_place_amenities_section_view_all_title),
            onClick = { onViewAllClick() }
        )
    }
}

@Composable
private fun AmenitiesList(
    onAmenityClick: (String) -> Unit,
    items: List<AmenitySectionItem>
) {
    Column(
        modifier = Modifier
            .testTag(AMENITIES_SECTION_LIST_TAG)
            .padding(top = 24.dp),
    ) {
        // Every amenity is composed at once in a plain Column; an empty list leaves only the 24 dp
        // top padding.
        items.forEach { amenityItem ->
            AmenityListItem(
                amenityItem = amenityItem,
                onAmenityClick = onAmenityClick
            )
        }
    }
}

@Composable
private fun AmenityListItem(
    onAmenityClick: (String) -> Unit,
    amenityItem: AmenitySectionItem
) {
    // Only GenericAmenitySectionItem has a branch, so each new subtype needs its own case here to
    // be drawn.
    when (amenityItem) {
        is AmenitySectionItem.GenericAmenitySectionItem -> {
            GenericAmenityListItem(
                amenityItem = amenityItem,
                onAmenityClick = onAmenityClick
            )
        }
    }
}

@Composable
private fun GenericAmenityListItem(
    onAmenityClick: (String) -> Unit,
    amenityItem: AmenitySectionItem.GenericAmenitySectionItem
) {
    // The whole cell is clickable and reports the amenity's type, not its title. It uses the same
    // horizontalPadding as the header, so cells line up with the title.
    BgCell(
        modifier = Modifier
            .clickable { onAmenityClick(amenityItem.type) },
        body = CellBody.Text(amenityItem.title),
        startAccessory = CellStartAccessory.FlatIcon(amenityItem.icon),
        padding = PaddingValues(vertical = 8.dp, horizontal = horizontalPadding)
    )
}

@DefaultPreview
@Composable
fun AmenitiesSectionPreview() = BgTheme {
}
