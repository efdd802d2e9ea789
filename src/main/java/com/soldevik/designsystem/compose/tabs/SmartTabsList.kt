/*
 * Shows a lazy vertical list with a scrollable tab row above it, where the tabs are the list items
 * that pass a filter. SmartTabsList holds the selected tab index and tab visibility as state, and
 * two effects watch the list's first visible item to update them. mapTabs turns each item into the
 * index of its tab, so scrolling highlights the matching tab. Tapping a tab sets the selection,
 * and the lambda from scroller animates the list to that tab's item.
 */
package com.soldevik.designsystem.compose.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.theme.BgTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Test tags let UI tests find the root column, the tab row and the lazy list.
 */
internal const val SMART_TABS_LIST_ROOT_TAG = "smart_tabs_list_root_tag"

internal const val SMART_TABS_HORIZONTAL_TABS_TAG = "smart_tabs_horizontal_tabs_tag"

internal const val SMART_TABS_VERTICAL_LIST_ITEMS_TAG = "smart_tabs_vertical_list_items_tag"

/**
 * Each later parameter defaults to the one before it, so a value passed under any name of a chain
 * reaches the last name, which is the one used.
 */
@Composable
fun <T : Any> SmartTabsList(
    modifier: Modifier = Modifier,
    onAnimationStarted: (Boolean) -> Unit = {},
    smartTabsContent: List<T> = emptyList(),
    isTab: (T) -> Boolean = { true },
    smartTab: (@Composable (T, Boolean) -> Unit)? = null,
    smartItem: (@Composable (Int, T) -> Unit)? = null,
    // The same values under the other names callers give them; pass one of each.
    content: List<T> = smartTabsContent,
    items: List<T> = content,
    isSectionVisible: (T) -> Boolean = isTab,
    tabItemsLogicFilter: (T) -> Boolean = isSectionVisible,
    onSmartAppBarVisibilityUpdated: (Boolean) -> Unit = onAnimationStarted,
    smartTabContent: (@Composable (T, Boolean) -> Unit)? = smartTab,
    tabsDecorator: (@Composable (T, Boolean) -> Unit)? = smartTabContent,
    smartItemContent: (@Composable (Int, T) -> Unit)? = smartItem,
    listItemDecorator: (@Composable (Int, T) -> Unit)? = smartItemContent,
) {
    // Only the last name of each chain is read, so these locals hold whatever the caller passed
    // under any of its names.
    val onAnimationStarted = onSmartAppBarVisibilityUpdated
    val smartTabsContent = items
    val isTab = tabItemsLogicFilter
    // requireNotNull throws IllegalArgumentException when neither a tab nor an item composable was
    // passed under any name.
    val smartTab = requireNotNull(tabsDecorator)
    val smartItem = requireNotNull(listItemDecorator)
    val smartTabs = smartTabsContent.filter(isTab)

    // For items [H, A, x, B] where A and B are tabs, the map is H→-1, A→0, x→0, B→1.
    val indexesMap = smartTabsContent.mapTabs(isTab)

    var selectedTabIndex: Int by remember { mutableStateOf(0) }

    var showTabs: Boolean by remember { mutableStateOf(false) }

    val verticalListState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    // Restarts when the content or list state changes. Items above the first tab give -1 and are
    // filtered out, so scrolling over them keeps the current selection.
    LaunchedEffect(key1 = smartTabsContent, key2 = verticalListState) {
        snapshotFlow { verticalListState.firstVisibleItemIndex }
            .mapNotNull { index -> smartTabsContent.getOrNull(index)?.let { indexesMap[it] } }
            .filterNot { it == -1 }
            .distinctUntilChanged()
            .collectLatest {
                selectedTabIndex = it
            }
    }

    // Tabs are shown once the first visible index passes 0, for example going from 0 to 1. No
    // update happens while every item fits on screen, so a short list never shows them. The
    // callback runs before the state changes.
    LaunchedEffect(key1 = verticalListState) {
        snapshotFlow { verticalListState.firstVisibleItemIndex }
            .map { it > 0 }
            .distinctUntilChanged()
            .collectLatest { shouldShowTabs ->
                if (!verticalListState.areAllItemsVisible) {
                    onAnimationStarted(shouldShowTabs)
                    showTabs = shouldShowTabs
                }
            }
    }

    val scrollToItem = scroller(verticalListState, coroutineScope, smartTabsContent)

    Column(
        modifier = modifier.testTag(SMART_TABS_LIST_ROOT_TAG)
    ) {
        AnimatedVisibility(visible = showTabs) {
            // The selection is passed as a lambda, so it is read inside SmartTabs rather than
            // here.
            SmartTabs(
                selectedTabIndex = { selectedTabIndex },
                onTabSelected = { selectedTabIndex = it },
                scrollToItem = scrollToItem,
                tabs = smartTabs,
                smartTab = smartTab,
            )
        }

        SmartTabsItems(
            listState = verticalListState,
            smartTabsContent = smartTabsContent,
            smartItem = smartItem,
        )
    }
}

/**
 * Maps every item to the index of the tab it belongs to; items before the first tab map to -1.
 */
fun <T> List<T>.mapTabs(isTab: (T) -> Boolean): Map<T, Int> = buildMap {
    // Starting at -1 makes the first tab 0 and gives items before it -1. Equal items share one
    // key, so a later duplicate overwrites the earlier one.
    var tabIndex = -1
    this@mapTabs.forEach { item ->
        if (isTab(item)) {
            tabIndex++
        }
        put(item, tabIndex)
    }
}

@Composable
private fun <T : Any> SmartTabs(
    selectedTabIndex: () -> Int,
    onTabSelected: (Int) -> Unit,
    scrollToItem: (T) -> Unit,
    tabs: List<T>,
    smartTab: @Composable (T, Boolean) -> Unit,
) {
    Column {
        // The built-in divider is left empty, and BgDivider below draws the line under the row
        // instead.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex(),
            modifier = Modifier.testTag(SMART_TABS_HORIZONTAL_TABS_TAG),
            containerColor = BgTheme.tabThemeColors.backgroundColor,
            contentColor = BgTheme.tabThemeColors.textColorPrimary,
            edgePadding = 0.dp,
            indicator = {
                TabIndicator(selectedTabIndex = selectedTabIndex(), tabPositions = it)
            },
            divider = {}
        ) {
            // index counts only tabs, which matches the values produced by mapTabs.
            tabs.forEachIndexed { index, tab ->
                val isSelected = selectedTabIndex() == index

                // Selection is set at once. The scroll can then change it again through the first
                // effect as the first visible item moves.
                Tab(
                    selected = isSelected,
                    onClick = {
                        onTabSelected(index)
                        scrollToItem(tab)
                    },
                    content = {
                        smartTab(tab, selectedTabIndex() == index)
                    }
                )
            }
        }
        BgDivider()
    }
}

private fun <T : Any> scroller(
    verticalListState: LazyListState,
    coroutineScope: CoroutineScope,
    smartTabsContent: List<T>
): (T) -> Unit {
    return {
        coroutineScope.launch {
            // indexOf finds the first item in the full list that is equal to the tab.
            verticalListState.animateScrollToItem(smartTabsContent.indexOf(it))
        }
    }
}

@Composable
private fun <T> SmartTabsItems(
    listState: LazyListState,
    smartTabsContent: List<T>,
    smartItem: @Composable (Int, T) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(SMART_TABS_VERTICAL_LIST_ITEMS_TAG),
        state = listState,
        contentPadding = PaddingValues(
            bottom = 32.dp
        ),
    ) {
        // index here is the position in the full list, not a tab index.
        itemsIndexed(smartTabsContent) { index, item ->
            smartItem(index, item)
        }
    }
}

// True when both the first and the last item of the list are on screen.
private val LazyListState.areAllItemsVisible: Boolean
    get() {
        // For an empty list, visibleItemsInfo is empty, so firstOrNull gives null and the property
        // is false.
        val isFirstVisible = layoutInfo.visibleItemsInfo.firstOrNull()?.index == 0
        val isLastVisible =
            layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
        return isFirstVisible && isLastVisible
    }
