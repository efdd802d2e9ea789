package com.soldevik.compose.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * Invokes [action] once the last visible item is within [threshold] items of the end of the list.
 * When no items are visible, [loadWhenNoItems] decides whether [action] fires.
 */
@Composable
fun LazyListState.onBottomReached(
    action: () -> Unit,
    threshold: Int = 0,
    loadWhenNoItems: Boolean = true,
) {
    val currentAction = rememberUpdatedState(action)
    val shouldLoadMore = remember(this, threshold, loadWhenNoItems) {
        derivedStateOf {
            // With nothing laid out, such as an empty list, loadWhenNoItems decides instead of
            // comparing indices.
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf loadWhenNoItems
            // With 20 items and threshold 2, this turns true once the last visible index reaches
            // 17.
            lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - threshold
        }
    }

    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only changed values, so action runs once per switch to true, not on
        // every scroll frame.
        snapshotFlow { shouldLoadMore.value }
            .filter { it }
            .collectLatest { currentAction.value() }
    }
}
