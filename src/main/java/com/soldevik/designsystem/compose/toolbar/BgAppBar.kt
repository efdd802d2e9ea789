/*
 * Two top bars share one fixed-height row holding the navigation icon, a centred title and the
 * actions. The collapsing bar adds a large-title box under that row. The box's height shrinks by
 * the scroll state's heightOffset, which the scroll behaviour fills as content scrolls, within the
 * limit set here. Once the collapsed fraction passes one half, the large title is dropped and the
 * small title appears in the row, faded in by that fraction.
 */
package com.soldevik.designsystem.compose.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Height of the shared row in both bars. LargeTitleHeight is also how far the collapsing bar can
 * shrink.
 */
private val AppBarHeight = 56.dp
private val LargeTitleHeight = 64.dp

/**
 * Top bar whose large title row collapses as the content scrolls up (through scrollBehavior); the
 * small title fades in once the bar is more than half collapsed.
 */
@Composable
fun BgAppBar(
    largeTitle: @Composable () -> Unit,
    smallTitle: @Composable () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    val state = scrollBehavior.state
    val density = LocalDensity.current
    // The limit is negative because the offset runs from 0 when expanded down to minus the large
    // title's height in pixels, e.g. -192 at density 3.
    val limit = with(density) { -LargeTitleHeight.toPx() }
    // Written after composition, and only when it differs, so the limit follows density changes
    // without a state write on every recomposition.
    SideEffect {
        if (state.heightOffsetLimit != limit) state.heightOffsetLimit = limit
    }
    // Above 0.5 the bar counts as collapsed, and the small title's alpha then rises from about 0.5
    // to 1 as the collapse completes.
    val collapsed = state.collapsedFraction > 0.5f
    Column(modifier = modifier.background(BgTheme.colors.appbarBcg).statusBarsPadding()) {
        AppBarRow(
            navigationIcon = navigationIcon,
            title = { if (collapsed) Box(Modifier.alpha(state.collapsedFraction)) { smallTitle() } },
            actions = actions,
        )
        // Height is 64dp plus the negative offset, so it reaches 0dp at the limit. clipToBounds
        // stops the title drawing outside the shrinking box.
        Box(
            modifier = Modifier
                .height(LargeTitleHeight + with(density) { state.heightOffset.toDp() })
                .clipToBounds()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            if (!collapsed) largeTitle()
        }
    }
}

/**
 * Top bar of a fixed height with the title centred between the navigation icon and the actions.
 */
@Composable
fun BgSmallAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Uses the same row with no large-title area, so its height is the status bar inset plus 56dp.
    Box(modifier = modifier.background(BgTheme.colors.appbarBcg).statusBarsPadding()) {
        AppBarRow(navigationIcon = navigationIcon, title = title, actions = actions)
    }
}

@Composable
private fun AppBarRow(
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppBarHeight)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationIcon()
        // The title box takes the width left by the icon and actions, so wide actions narrow the
        // title instead of pushing it out of the row.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center,
        ) { title() }
        actions()
    }
}
