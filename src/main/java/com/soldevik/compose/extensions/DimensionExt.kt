/*
 * Converts between Dp and pixels using the current composition's density, and adds side accessors
 * to PaddingValues. start and end read the current layout direction, so in a right-to-left layout
 * start is the right side. top and bottom need no composition. copy is built on these accessors,
 * so any side left out keeps its resolved value.
 */
package com.soldevik.compose.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { this@dpToPx.toPx() }

@Composable
fun Int.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

val PaddingValues.start: Dp
    @Composable get() = calculateStartPadding(LocalLayoutDirection.current)

val PaddingValues.end: Dp
    @Composable get() = calculateEndPadding(LocalLayoutDirection.current)

val PaddingValues.top: Dp
    get() = calculateTopPadding()

val PaddingValues.bottom: Dp
    get() = calculateBottomPadding()

/** These padding values with the given sides replaced. */
@Composable
fun PaddingValues.copy(
    start: Dp = this.start,
    top: Dp = this.top,
    end: Dp = this.end,
    bottom: Dp = this.bottom,
): PaddingValues = PaddingValues(start = start, top = top, end = end, bottom = bottom)
