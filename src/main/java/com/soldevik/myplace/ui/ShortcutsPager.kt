/*
 * Shows a horizontal pager with one page per item, and the caller's content lambda renders each
 * page. When there is more than one item, a dark gradient strip and a dotted page indicator are
 * laid over the bottom of the pages. The caller owns pagerState, and its page count must stay
 * within items.size.
 */
package com.soldevik.myplace.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.pager.DottedPagerIndicator
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
fun <T> ShortcutsPager(
    items: List<T>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The pager's index goes straight into items. If pagerState reports more pages than the
        // list holds, items[index] throws.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
        ) { index ->
            content(items[index])
        }

        // With zero or one item there is nothing to page between, so neither the gradient nor the
        // indicator is drawn.
        if (items.size > 1) {
            // Later children in a Box draw on top, so this 53dp strip covers the bottom of the
            // current page.
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(53.dp)
                    .background(dottedRowGradient)
            )

            // The indicator comes after the strip, so it sits above the gradient, 20dp up from the
            // bottom edge.
            DottedPagerIndicator(
                state = pagerState,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 20.dp)
            )
        }
    }
}

// Fades from transparent to dark so the page indicator stays readable
private val dottedRowGradient = Brush.verticalGradient(
    listOf(Color(0x00666666), Color(0x99000000))
)

@Preview(name = "ShortcutsPagerPreview", showBackground = true)
@Composable
fun ShortcutsPagerPreview() {
    BgTheme {
    }
}
