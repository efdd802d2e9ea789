/*
 * Shows a package-information screen whose content comes from a view model and lists entries as
 * titled markdown sections. The screen composable collects the view model's state, hands the one
 * UI event it handles to its caller, and sends a LoadData intent from within OnceEffect. It then
 * passes the current state to a stateless content composable. That content places each list entry
 * in a lazy column inside a titled scaffold and picks a layout by entry type. Test tags on the
 * root, each entry, its title and its instructions let UI tests find these nodes.
 */
package com.soldevik.propertydetails.packageinformation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.core.ui.BgMarkdownText
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.propertydetails.R
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationIntent
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationState
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationUIEvent
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationViewModel
import com.soldevik.propertydetails.packageinformation.ui.items.PackageInformationListItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.observeUIEvent

internal const val PACKAGE_INFORMATION_ROOT_TAG = "package_information_root"
internal const val PACKAGE_INFORMATION_ITEM = "package_information_item"
internal const val PACKAGE_INFORMATION_ITEM_TITLE = "package_information_item_title"
internal const val PACKAGE_INFORMATION_ITEM_INSTRUCTIONS =
    "package_information_item_instructions"

@Composable
fun PackageInformationScreen(
    viewModel: PackageInformationViewModel = viewModel(),
    onSomethingWentWrong: () -> Unit,
    onClickNavigationIcon: () -> Unit
) {
    // Reading state.value below ties this composable to the collected state, so each new state
    // emitted by the view model recomposes the content.
    val state = viewModel.state.collectAsState()

    // The handler is remembered with onSomethingWentWrong as its key, so the same handler object
    // is kept across recompositions until the caller passes a different callback.
    viewModel.observeUIEvent(
        remember<suspend (PackageInformationUIEvent) -> Unit>(onSomethingWentWrong) {
            { event ->
                when (event) {
                    PackageInformationUIEvent.ShowSomethingWentWrong -> onSomethingWentWrong()
                }
            }
        }
    )

    // The load request goes through OnceEffect rather than the composable body, which
    // recomposition can run many times.
    OnceEffect {
        viewModel.processIntent(PackageInformationIntent.LoadData)
    }

    PackageInformationContent(
        state = state.value,
        onClickNavigationIcon = onClickNavigationIcon
    )
}

@Composable
internal fun PackageInformationContent(
    state: PackageInformationState,
    onClickNavigationIcon: () -> Unit
) {
    BgScaffold(
        title = stringResource(R.string.package_information_detail_title),
        modifier = Modifier.testTag(PACKAGE_INFORMATION_ROOT_TAG),
        onClickNavigationIcon = { onClickNavigationIcon() }
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 32.dp)
        ) {
            // No key is given, so rows are tracked by position. An empty list leaves only the
            // scaffold and the 32 dp bottom padding.
            items(state.items) {
                PackageInformationListItem(it)
            }
        }
    }
}

@Composable
private fun PackageInformationListItem(item: PackageInformationListItem) {
    // Generic is the only branch, so every entry is drawn by the generic layout.
    when (item) {
        is PackageInformationListItem.Generic -> GenericPackageInformationListItem(item)
    }
}

@Composable
internal fun GenericPackageInformationListItem(item: PackageInformationListItem.Generic) {
    // Each entry adds 32 dp above itself, so the list starts 32 dp down and consecutive entries
    // sit 32 dp apart, matching the list's bottom padding.
    Column(
        modifier = Modifier
            .testTag(PACKAGE_INFORMATION_ITEM)
            .padding(top = 32.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is a text resource resolved during composition, while the body is passed as
        // raw markdown.
        BgText(
            text = item.title.composeString(),
            style = BgTheme.typography.h4,
            modifier = Modifier.testTag(PACKAGE_INFORMATION_ITEM_TITLE)
        )

        BgMarkdownText(
            markdown = item.body,
            modifier = Modifier
                .testTag(PACKAGE_INFORMATION_ITEM_INSTRUCTIONS)
                .padding(top = 8.dp),
        )
    }
}
