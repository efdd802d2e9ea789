/*
 * Shows a list of cleaning services inside a scaffold with a back navigation icon.
 * CleaningServicesScreen connects the view model: it collects its state, passes NavigateUp events
 * to the caller, and asks for data by sending LoadData. The items from that state go to
 * CleaningServicesContent, which takes only plain data and a callback, so it can be rendered
 * without a view model. It lays out each item with ServiceItem.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel.CleaningServicesViewModel
import com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel.NavigateUp
import com.soldevik.support.cleaning.schedulecleaning.services.ui.items.CleaningServiceItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Set on the scaffold so UI tests can find the root of this screen.
 */
const val CLEANING_SERVICES_ROOT_TAG = "cleaning_services_root_tag"

@Composable
fun CleaningServicesScreen(
    onNavigateUp: () -> Unit,
    model: CleaningServicesViewModel = hiltViewModel(),
) {
    val state = model.collectAsState()

    // NavigateUp is the only event handled here, and it calls the same callback that the nav icon
    // uses.
    model.observePersistedUIEvents {
        when (it) {
            NavigateUp -> onNavigateUp()
        }
    }

    // LoadData is sent from inside OnceEffect rather than directly in the composable body, which
    // runs again on every recomposition.
    OnceEffect {
        model.processIntent(LoadData)
    }

    CleaningServicesContent(
        items = state.value.items,
        onNavIconClick = onNavigateUp,
    )
}

@Composable
fun CleaningServicesContent(
    items: List<CleaningServiceItem>,
    onNavIconClick: () -> Unit,
) {
    BgScaffold(
        modifier = Modifier.testTag(CLEANING_SERVICES_ROOT_TAG),
        title = stringResource(R.string.cleaning_services_title),
        onNavIconClick = onNavIconClick,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp),
        ) {
            // Items have no explicit keys, so the list tells them apart by position.
            items(items) { item ->
                ServiceItem(
                    title = item.title,
                    description = item.description,
                )
            }
        }
    }
}

@Composable
private fun ServiceItem(
    title: TextResource,
    description: TextResource?,
) {
    // The 24dp top padding separates entries from each other, while 4dp separates a title from its
    // description.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            text = title.composeString(),
            style = BgTheme.typography.subtitle1,
        )

        // When the description is null, only the title is shown.
        if (description != null) {
            BgText(
                text = description.composeString(),
                style = BgTheme.typography.body2,
            )
        }
    }
}
