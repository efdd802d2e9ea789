/*
 * Draws a row of circular dots, one per page of a Compose pager. The current page's dot is fully
 * opaque and the others are at half alpha. A coroutine keyed on the pager state watches the
 * current page and scrolls the row, which the user cannot scroll, so the selected dot stays inside
 * the visible window. Derived states track the first and last visible dot indices. Each dot's
 * target size comes from those indices, the current page and the page count, and is then animated.
 */
package com.soldevik.designsystem.compose.pager

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * These are dot diameters in dp. MAX_DOT_SIZE also sets when dots shrink (more than five pages)
 * and when the row is capped at 40dp wide (five or more pages).
 */
const val MAX_DOT_SIZE = 5
const val MID_DOT_SIZE = 4
const val MIN_DOT_SIZE = 3

@Composable
fun DottedPagerIndicator(
    pagerState: PagerState? = null,
    modifier: Modifier = Modifier,
    color: Color = BgTheme.bgAgnosticColors.agnosticWhite,
    // The same state under the name some callers give it; pass one.
    state: PagerState? = pagerState,
) {
    // Whichever parameter was supplied lands here. If neither was passed, this throws
    // IllegalArgumentException.
    val pagerState = requireNotNull(state)
    val lazyListState = rememberLazyListState()
    LaunchedEffect(pagerState) {
        // Keep the current page's dot scrolled into view as the page changes.
        snapshotFlow { pagerState.currentPage }.collect { currentPage ->
            val lastVisible =
                lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val firstVisible = lazyListState.firstVisibleItemIndex

            // Both branches scroll so two dots sit before the selected one. For example, current
            // page 5 with visible items 1..4 gives 5 > 2, so the row scrolls to item 3. Near the
            // start, the target is clamped to 0.
            if (currentPage > lastVisible - 2) {
                lazyListState.animateScrollToItem((currentPage - 2).coerceAtLeast(0))
            } else if (currentPage <= firstVisible + 1) {
                lazyListState.animateScrollToItem((currentPage - 2).coerceAtLeast(0))
            }
        }
    }
    // derivedStateOf makes readers recompose only when the index changes, not on every layout
    // pass.
    val firstVisibleIndex by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex
        }
    }
    val lastVisibleIndex by remember {
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        }
    }
    val maxWidth = if (pagerState.pageCount >= MAX_DOT_SIZE) Modifier.width(40.dp) else Modifier

    LazyRow(
        modifier = modifier.then(maxWidth),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false
    ) {
        val itemCount = pagerState.pageCount

        // Every dot reads currentPage, so a page change retargets all dot sizes and colours at
        // once.
        items(itemCount) { index ->
            val currentPage = pagerState.currentPage
            val lastIndex = pagerState.pageCount - 1
            val targetDotSize = calculateDotSize(
                index = index,
                currentPage = currentPage,
                firstVisibleIndex = firstVisibleIndex,
                lastVisibleIndex = lastVisibleIndex,
                lastIndex = lastIndex,
            )
            val dotSize by animateDpAsState(
                targetValue = targetDotSize.dp,
                label = "animate dot size",
            )
            val dotColor by animateColorAsState(
                targetValue = color.copy(
                    if (index == currentPage) 1f else 0.5f
                ),
                label = "animate dot color",
            )
            Dot(
                size = dotSize,
                color = dotColor
            )
        }
    }
}

/**
 * Returns the dot size in dp: dots shrink towards the edges of the visible window
 * when there are more pages than [MAX_DOT_SIZE].
 */
@Suppress("MagicNumber")
private fun calculateDotSize(
    index: Int,
    currentPage: Int,
    firstVisibleIndex: Int,
    lastVisibleIndex: Int,
    lastIndex: Int
): Int {
    val isSelected = index == currentPage
    val distanceFromSelected = abs(index - currentPage)
    // Shrinking applies only when there are more than five pages. The selected dot always stays
    // full size.
    val shouldMinimize = lastIndex + 1 > MAX_DOT_SIZE && !isSelected

    if (!shouldMinimize) return MAX_DOT_SIZE
    // This start-of-window branch wins even when the window also reaches the last item.
    if (firstVisibleIndex == 0) {
        return when (index) {
            in 0..2 -> MAX_DOT_SIZE
            3 -> MID_DOT_SIZE
            else -> MIN_DOT_SIZE
        }
    } else if (lastVisibleIndex == lastIndex) {
        // For example, with lastIndex 9, dots 7..9 are 5dp, dot 6 is 4dp and dots 0..5 are 3dp.
        return when (index) {
            in (lastIndex - 2)..lastIndex -> MAX_DOT_SIZE
            lastIndex - 3 -> MID_DOT_SIZE
            else -> MIN_DOT_SIZE
        }
    } else {
        // In the middle, the selected dot's direct neighbours stay full size. Every other dot,
        // however far away, is mid size.
        return when {
            distanceFromSelected == 1 -> MAX_DOT_SIZE
            else -> MID_DOT_SIZE
        }
    }
}

/**
 * Clipping comes before the background so the fill is drawn as a circle.
 */
@Composable
private fun Dot(
    size: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) = Spacer(
    modifier
        .clip(CircleShape)
        .background(color)
        .size(size)
)
