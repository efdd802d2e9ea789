/*
 * Shows one property detail as a titled, scrollable markdown page. A stateful overload gets a
 * PropertyDetailsViewModel, collects its state and asks it to load data for the given DetailType.
 * It then delegates to a stateless overload that only renders a PropertyDetailsState. Because
 * rendering is split out, the preview can build a literal state without any view model.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.ui.BgMarkdownText
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel.PropertyDetailsIntent
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel.PropertyDetailsState
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel.PropertyDetailsViewModel
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState

/**
 * Test tag set on the scaffold so UI tests can find this screen.
 */
internal const val PROPERTY_DETAILS_TAG = "PropertyDetailsTag"

@Composable
internal fun PropertyDetailsScreen(
    model: PropertyDetailsViewModel = viewModel(),
    detailType: DetailType,
    onNavigateUp: () -> Unit
) {
    // Delegated state: each new value from the view model recomposes the stateless overload below.
    val state by model.collectAsState()

    // The load request goes through OnceEffect rather than the composable body, which would rerun
    // on every recomposition.
    OnceEffect {
        model.processIntent(PropertyDetailsIntent.LoadData(detailType))
    }

    // Hands off to the stateless overload, which has no view model dependency.
    PropertyDetailsScreen(state, onNavigateUp)
}

@Composable
internal fun PropertyDetailsScreen(
    state: PropertyDetailsState,
    onNavigateUp: () -> Unit,
) {
    // The title is a TextResource resolved to a string in composition; back presses in the
    // scaffold are forwarded to onNavigateUp.
    BgScaffold(
        title = state.title.composeString(),
        modifier = Modifier.testTag(PROPERTY_DETAILS_TAG),
        onNavigateBack = { onNavigateUp() }
    ) {
        // fillMaxSize plus verticalScroll lets a description longer than the screen scroll instead
        // of being clipped.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The description is a raw markdown string, drawn with 16dp padding on all sides.
            BgMarkdownText(
                text = state.description,
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}

/**
 * Renders the stateless overload with a fixed title and description and a no-op back callback.
 */
@Composable
internal fun PropertyDetailsPreview() {
    BgTheme {
        PropertyDetailsScreen(
            state = PropertyDetailsState(
                title = TextResource.fromText("Garbage Disposal"),
                description = "When exiting your apartment, the trash room is located to the right of the elevator. Place your trash in the chute or trash can and close the door."
            ),
            onNavigateUp = {}
        )
    }
}
