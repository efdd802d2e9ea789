/*
 * Wraps the Material 3 horizontal and vertical dividers so both default to the design system's
 * primary border color and a 1 dp thickness. Callers can override the modifier, color and
 * thickness, which are passed straight through.
 */
@file:JvmName("BgDividerKt")

package com.soldevik.designsystem.compose.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Draws a horizontal line; its length comes from the modifier's constraints.
 */
@Composable
fun BgDivider(
    modifier: Modifier = Modifier,
    color: Color = BgTheme.bgBorderColors.borderPrimary,
    thickness: Dp = 1.dp,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}

/**
 * Draws a vertical line, the counterpart of BgDivider with the same defaults.
 */
@Composable
fun BgVerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = BgTheme.bgBorderColors.borderPrimary,
    thickness: Dp = 1.dp,
) {
    VerticalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}

/**
 * Wraps the divider in BgTheme so the default border color is read inside that theme.
 */
@Composable
fun BgDividerPreview() {
    BgTheme {
        BgDivider()
    }
}
