/*
 * Shows a row of scrollable tabs above a horizontal pager, with one tab and one page per item of
 * tabTypes, drawn by the caller's tab and page lambdas. The caller owns the selected index and the
 * component reports changes through onTabSelected. A tab click reports the index, then animates
 * the pager to it. A swipe is reported when the pager settles. The pager state is shared by the
 * click handler, the settle collector and the pages.
 */
package com.soldevik.designsystem.compose.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.soldevik.designsystem.compose.theme.BgTheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@Composable
fun <T> TabbedPager(
    modifier: Modifier,
    tabTypes: List<T>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    isVisible: Boolean,
    tab: @Composable (T, Boolean) -> Unit,
    page: @Composable (T) -> Unit,
) {
    // Negative indexes map to the first tab, and indexes past the last tab map to the last one.
    val tabIndex = when {
        selectedTabIndex < 0 -> 0
        selectedTabIndex > tabTypes.lastIndex -> tabTypes.lastIndex
        else -> selectedTabIndex
    }
    // The initial page is read only when the state is first created, so later changes to
    // selectedTabIndex move the highlighted tab but not the pager.
    val pagerState = rememberPagerState(initialPage = tabIndex)
    val coroutineScope = rememberCoroutineScope()
    // Reports each page the pager settles on, after a swipe as after a tab click.
    LaunchedEffect(key1 = pagerState) {
        // Scrolling maps to null and is filtered out, so only settled pages are reported. A swipe
        // from 1 to 2 emits 2. A swipe that snaps back to 1 repeats 1, which distinctUntilChanged
        // drops. After a click, the settled page is reported again here.
        snapshotFlow { if (pagerState.isScrollInProgress) null else pagerState.currentPage }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { onTabSelected(it) }
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Tabs(
            selectedTabIndex = tabIndex,
            tabTypes = tabTypes,
            tab = tab,
            onTabClick = { tabIndex ->
                coroutineScope.launch {
                    onTabSelected(tabIndex)
                    pagerState.animateScrollToPage(page = tabIndex)
                }
            }
        )
        // An extra divider between the tab row and the pager fades in and out with isVisible. The
        // tab row also draws its own divider.
        AnimatedVisibility(
            visible = isVisible,
            content = {
                HorizontalDivider()
            }
        )
        HorizontalPages(
            tabTypes = tabTypes,
            pagerState = pagerState,
            page = page
        )
    }
}

@Composable
private fun <T> Tabs(
    selectedTabIndex: Int,
    tabTypes: List<T>,
    onTabClick: (Int) -> Unit,
    tab: @Composable (T, Boolean) -> Unit,
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier.fillMaxWidth(),
        containerColor = BgTheme.tabThemeColors.backgroundColor,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            TabIndicator(
                tabPositions = tabPositions,
                selectedTabIndex = selectedTabIndex
            )
        },
        divider = { HorizontalDivider() }
    ) {
        for ((index, tabTitle) in tabTypes.withIndex()) {
            // The highlight follows the caller's clamped index rather than the pager's current
            // page.
            val selected = index == selectedTabIndex
            Tab(
                selected = selected,
                onClick = { onTabClick(index) },
                content = {
                    tab(
                        tabTitle,
                        selected
                    )
                }
            )
        }
    }
}

@Composable
private fun <T> HorizontalPages(
    tabTypes: List<T>,
    pagerState: PagerState,
    page: @Composable (T) -> Unit,
) {
    // The page count equals the list size, so every index passed to content is a valid position in
    // tabTypes.
    HorizontalPager(
        count = tabTypes.size,
        state = pagerState,
        content = { index ->
            val tabTitle = tabTypes[index]
            page(tabTitle)
        }
    )
}
