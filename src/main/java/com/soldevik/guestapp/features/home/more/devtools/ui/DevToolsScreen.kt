/*
 * Shows a developer tools screen that lists values from DevToolsViewModel and lets the user copy
 * most of them. DevToolsScreen sends a Load intent, reads the view model's state and passes it to
 * the stateless DevToolsContent, which draws a scaffold around a lazy list. Tapping a cell sends a
 * CopyToClipboard intent carrying the item's resolved title and value. When the view model answers
 * with a CopiedToClipboard event, the screen calls the caller's onCopiedToClipboard. FORMATS items
 * are drawn as a header with text and are not tappable.
 */
package com.soldevik.guestapp.features.home.more.devtools.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.listitem.BgHeaderListItem
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevItem
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevItemType
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevToolsIntent
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevToolsState
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevToolsUIEvent
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevToolsViewModel
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

@Composable
fun DevToolsScreen(
    onCopiedToClipboard: () -> Unit,
    onClickNavigationIcon: () -> Unit,
    model: DevToolsViewModel = viewModel(),
) {
    // Load is what fills state.items. It is wrapped in OnceEffect rather than called straight from
    // the composable body, which runs again on every recomposition.
    OnceEffect { model.processIntent(DevToolsIntent.Load) }

    // The copy itself happens in the view model. The screen only forwards the resulting event, and
    // CopiedToClipboard is the only case handled.
    model.observeUIEvent { event ->
        when (event) {
            is DevToolsUIEvent.CopiedToClipboard -> onCopiedToClipboard()
        }
    }

    // The state is read on each recomposition, so a new items list redraws the list. The click
    // handler receives the already-localized title, not the string resource id.
    DevToolsContent(
        state = model.collectAsState().value,
        onItemClicked = { title, content ->
            model.processIntent(DevToolsIntent.CopyToClipboard(title, content))
        },
        onClickNavigationIcon = onClickNavigationIcon,
    )
}

@Composable
fun DevToolsContent(
    state: DevToolsState,
    onItemClicked: (String, String) -> Unit,
    onClickNavigationIcon: () -> Unit,
) {
    BgScaffold(
        title = stringResource(R.string.dev_tools_title),
        onClickNavigationIcon = onClickNavigationIcon,
    ) {
        DevToolsList(
            items = state.items,
            onItemClicked = onItemClicked,
        )
    }
}

@Composable
private fun DevToolsList(
    items: List<DevItem>,
    onItemClicked: (String, String) -> Unit,
    state: LazyListState = rememberLazyListState()
) {
    // The padding is applied before fillMaxSize, so the 8dp top gap sits outside the scrolling
    // area.
    LazyColumn(
        modifier = Modifier.padding(top = 8.dp).fillMaxSize(),
        state = state,
    ) {
        // The title is resolved from the item's type for every row and becomes the first argument
        // of onItemClicked.
        items(items) { item ->
            val title = stringResource(item.devItemType.title)

            when (item.devItemType) {
                // This branch attaches no clickable, so a FORMATS value cannot be sent to
                // onItemClicked.
                DevItemType.FORMATS -> FormatItem(item.value)

                else -> BgCell(
                    modifier = Modifier.clickable { onItemClicked(title, item.value) },
                    body = CellBody.Text(item.value),
                    title = CellTitle.Text(title),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
    }
}

/**
 * Always uses the FORMATS title as the header. The value is shown as body2 text with 16dp
 * horizontal padding to line up with the cells.
 */
@Composable
private fun FormatItem(value: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        BgHeaderListItem(title = stringResource(DevItemType.FORMATS.title))
        BgText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = value,
            style = BgTheme.typography.body2,
        )
    }
}
