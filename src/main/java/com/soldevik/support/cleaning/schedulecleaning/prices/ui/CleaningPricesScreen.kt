/*
 * Shows a cleaning price list built from view model state. CleaningPricesScreen gets its model
 * through Hilt, collects its state, routes the model's NavigateUp event and the system back press
 * to the caller's onNavigateUp, and sends LoadData once. CleaningPricesContent takes plain values
 * only. It draws a scaffold with a close icon over a lazy list whose items are either a
 * description paragraph or a price table. Each table row keeps a title and an optional type on the
 * left, where they can wrap, and a price on the right.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel.CleaningPricesViewModel
import com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel.NavigateUp
import com.soldevik.support.cleaning.schedulecleaning.prices.ui.items.CleaningPricesItem
import com.soldevik.support.cleaning.schedulecleaning.prices.ui.items.PricesTableItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * The tag is set on the scaffold root so UI tests can locate this screen.
 */
const val CLEANING_PRICES_ROOT_TAG = "cleaning_prices_root_tag"

@Composable
fun CleaningPricesScreen(
    onNavigateUp: () -> Unit,
    model: CleaningPricesViewModel = hiltViewModel()
) {
    // The system back press is caught and sent through the same callback as the close icon, so
    // every exit path reaches the caller.
    BackHandler {
        onNavigateUp()
    }
    val state by model.collectAsState()
    // A NavigateUp event sent by the model ends in the same onNavigateUp as the back button and
    // the close icon.
    model.observePersistedUIEvents {
        when (it) {
            is NavigateUp -> {
                onNavigateUp()
            }
        }
    }
    // LoadData is sent inside OnceEffect instead of directly in the body, because a call in the
    // body would run again on every recomposition.
    OnceEffect {
        model.processIntent(LoadData)
    }
    // The content receives only the item list and a callback, so it can be shown without a view
    // model.
    CleaningPricesContent(
        items = state.items,
        onNavigateUp = onNavigateUp
    )
}

@Composable
internal fun CleaningPricesContent(
    items: List<CleaningPricesItem>,
    onNavigateUp: () -> Unit,
) {
    BgScaffold(
        modifier = Modifier.testTag(tag = CLEANING_PRICES_ROOT_TAG),
        title = stringResource(id = R.string.cleaning_prices_title),
        iconRight = Icons.close,
        onNavIconClick = onNavigateUp,
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 32.dp)
            ) {
                // Each entry picks its composable by subtype: a Description becomes a paragraph
                // and a Table becomes a heading with rows.
                items(
                    items = items,
                    itemContent = {
                        when(it) {
                            is CleaningPricesItem.Description -> Description(description = it)
                            is CleaningPricesItem.Table -> Table(list = it.items)
                        }
                    }
                )
            }
        }
    )
}

@Composable
private fun Description(description: CleaningPricesItem.Description) {
    // The 32dp bottom padding separates the paragraph from the next list entry.
    BgText(
        modifier = Modifier.padding(bottom = 32.dp),
        text = description.text.composeString(),
        style = BgTheme.typography.body2
    )
}

@Composable
private fun Table(
    list: List<PricesTableItem>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading text comes from a fixed string resource, not from the table data, so every
        // table shows the same heading.
        BgText(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(R.string.cleaning_prices_price_session),
            style = BgTheme.typography.subtitle2
        )
        // A divider is drawn before each row, so three rows give three dividers with none after
        // the last. An empty list shows only the heading.
        list.forEach { item ->
            BgDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                color = BgTheme.bgBorderColors.borderPrimary
            )
            TableRow(item = item)
        }
    }
}

@Composable
private fun TableRow(item: PricesTableItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title block only the width the price leaves free, so long text
        // wraps onto new lines instead of pushing the price off the row.
        FlowRow(
            modifier = Modifier.weight(weight = 1f),
            horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
            verticalArrangement = Arrangement.spacedBy(space = 2.dp)
        ) {
            BgText(
                text = item.title.composeString(),
                style = BgTheme.typography.body1
            )
            // The type text appears only when the item has one, in a smaller, tertiary style.
            if (item.type != null) {
                BgText(
                    modifier = Modifier.padding(top = 2.dp),
                    text = item.type.composeString(),
                    style = BgTheme.typography.body2,
                    color = BgTheme.bgTextColors.textTertiary
                )
            }
        }
        // The price is limited to a single line and kept 16dp away from the text block.
        BgText(
            modifier = Modifier.padding(start = 16.dp),
            text = item.price.composeString(),
            style = BgTheme.typography.subtitle1,
            maxLines = 1
        )
    }
}

/**
 * The preview draws the full stateful screen with a no-op callback, so it relies on the default
 * hiltViewModel() argument.
 */
@Preview
@Composable
fun CleaningPricesPreview() {
    BgTheme(
        content = {
            CleaningPricesScreen(
                onNavigateUp = {}
            )
        }
    )
}
