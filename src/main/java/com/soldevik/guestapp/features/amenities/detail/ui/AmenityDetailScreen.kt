/*
 * Renders the detail page for one amenity type. The screen reads the view model's state, sends a
 * LoadData intent inside OnceEffect, and shows the state's title in a scaffold above a lazy list
 * of detail items. Each item is a column holding an optional title, a markdown body and an
 * optional caption, all inset 16dp on each side. Each part carries a test tag so UI tests can find
 * it.
 */
package com.soldevik.guestapp.features.amenities.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.core.ui.BgMarkdownText
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.amenities.detail.arch.viewmodel.AmenityDetailIntent
import com.soldevik.guestapp.features.amenities.detail.arch.viewmodel.AmenityDetailViewModel
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItem
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState

@Composable
internal fun AmenityDetailScreen(
    amenityType: String,
    viewModel: AmenityDetailViewModel = viewModel(),
    onNavigateUp: () -> Unit,
) {
    // Delegating with by makes reads of state.title and state.items pick up new state that the
    // view model emits.
    val state by viewModel.collectAsState()
    OnceEffect {
        viewModel.processIntent(AmenityDetailIntent.LoadData(amenityType))
    }

    BgScaffold(
        title = state.title,
        modifier = Modifier
            .fillMaxSize()
            .testTag("AmenitiesDetailTag"),
        onNavigateUp = onNavigateUp,
    ) { paddingValues ->
        LazyColumn(contentPadding = PaddingValues(bottom = 24.dp)) {
            // The index is passed along only to pick the top padding. If items is empty, only the
            // scaffold and its title appear.
            itemsIndexed(state.items) { index, item ->
                SimpleAmenityDetail(index, item)
            }
        }
    }
}

@Composable
internal fun SimpleAmenityDetail(index: Int, detailItem: AmenityDetailItem) {
    // The first item sits closer to the top than the following ones
    val padding = if (index == 0) 24.dp else 40.dp

    Column(modifier = Modifier.padding(top = padding).testTag("SimpleAmenityDetail")) {
        // The title is a string resource id resolved with stringResource, while the subtitle is a
        // TextResource resolved with composeString. A null value leaves that part out.
        detailItem.title?.let { title ->
            AmenityDetailTitle(stringResource(id = title))
        }
        AmenityDetailBody(detailItem.body)
        detailItem.subtitle?.let { title ->
            AmenityDetailCaption(title.composeString())
        }
    }
}

@Composable
private fun AmenityDetailTitle(title: String) {
    BgText(
        text = title,
        style = BgTheme.typography.h4,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp).testTag("AmenitiesDetailTitle"),
    )
}

@Composable
private fun AmenityDetailBody(body: TextResource) {
    // The body is always shown and, unlike the title and caption, is rendered as markdown.
    BgMarkdownText(
        text = body.composeString(),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp)
            .testTag("AmenitiesDetailBody"),
    )
}

@Composable
private fun AmenityDetailCaption(caption: String) {
    // The body2 style and secondary text colour set the caption apart from the body above it.
    BgText(
        text = caption,
        style = BgTheme.typography.body2,
        color = BgTheme.bgTextThemeColors.textColorSecondary,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp)
            .testTag("AmenitiesDetailCaption"),
    )
}
