/*
 * Shows a priced list of cleaning sessions driven by SessionListViewModel. SessionListScreen
 * collects the model's state, sends LoadData from a OnceEffect and passes NavigateBack events on
 * to the caller's onNavigateUp. It gives only the plain state to SessionListContent, which takes
 * no view model, so it can be rendered directly with a fixed SessionListState. Each entry in
 * state.items becomes one LazyColumn row through SessionLazyListItem, and the two tag constants
 * let tests find the scaffold root and the list.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.compose.extensions.asAnnotatedString
import com.soldevik.compose.semantics.setListSize
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel.NavigateBack
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel.SessionListState
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel.SessionListViewModel
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.items.SessionListItem
import com.soldevik.support.cleaning.schedulecleaning.ui.PricedItemRow
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents
import com.soldevik.viewmodel.OnceEffect

@Composable
fun SessionListScreen(
    model: SessionListViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    val state = model.collectAsState()

    OnceEffect { model.processIntent(LoadData) }

    // onNavigateUp is reached two ways: from this NavigateBack event, or straight from the
    // scaffold's navigation icon below, which does not go through the view model.
    model.observePersistedUIEvents {
        when (it) {
            is NavigateBack -> onNavigateUp.invoke()
        }
    }

    SessionListContent(
        state = state.value,
        onClickNavigationIcon = onNavigateUp
    )
}

@Composable
internal fun SessionListContent(
    state: SessionListState,
    onClickNavigationIcon: () -> Unit,
) {
    BgScaffold(
        title = stringResource(id = R.string.session_list_title),
        modifier = Modifier.testTag(SESSION_LIST_ROOT_TAG),
        onClickNavigationIcon = onClickNavigationIcon,
    ) {
        LazyColumn(
            modifier = Modifier.semantics {
                // The list size is taken from state.items, the same list that itemsIndexed
                // renders, so tests can read the item count from the list node.
                setListSize(state.items.size)
                testTag = SESSION_LIST_TAG
            },
            contentPadding = PaddingValues(top = 24.dp),
        ) {
            // The index from itemsIndexed tags each row with its position, so a test can address a
            // row by its place in state.items.
            itemsIndexed(state.items) { index, item ->
                SessionLazyListItem(
                    modifier = Modifier.testLazyItemPosition(index),
                    item = item,
                )
            }
        }
    }
}

@Composable
private fun SessionLazyListItem(
    modifier: Modifier,
    item: SessionListItem
) {
    when (item) {
        is SessionListItem.SessionInstance -> {
            // item.text is a text resource resolved during composition, then converted to an
            // AnnotatedString for PricedItemRow. The padding is chained onto the modifier that
            // already holds the position tag.
            PricedItemRow(
                modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                text = item.text.composeString().asAnnotatedString(),
                price = item.price
            )
        }
    }
}

/**
 * Both tags are public consts, so tests outside this file can find the scaffold root and the
 * LazyColumn by them.
 */
const val SESSION_LIST_ROOT_TAG = "session_list_root_tag"
const val SESSION_LIST_TAG = "session_list_tag"
