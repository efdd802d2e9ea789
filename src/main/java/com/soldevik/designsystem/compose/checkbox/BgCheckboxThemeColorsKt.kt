/*
 * Supplies the composition local for checkbox colors plus light and dark presets built from the
 * palette; in both presets the disabled colors equal the unchecked color.
 */
package com.soldevik.designsystem.compose.checkbox

import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Static local: reading it with no provider throws IllegalStateException, and providing a new
 * value recomposes the whole provided subtree.
 */
val LocalBgCheckboxThemeColors = staticCompositionLocalOf<BgCheckboxThemeColors> {
    error("No BgCheckboxThemeColors provided")
}

val LightBgCheckboxThemeColors = BgCheckboxThemeColors(
    checkedColor = BgColorPalette.Blue.denim,
    uncheckedColor = BgColorPalette.Grey.alto,
    checkmarkColor = BgColorPalette.Grey.white,
    disabledCheckedColor = BgColorPalette.Grey.alto,
    disabledUncheckedColor = BgColorPalette.Grey.alto
)

val DarkBgCheckboxThemeColors = BgCheckboxThemeColors(
    checkedColor = BgColorPalette.Blue.havelockBlue,
    uncheckedColor = BgColorPalette.Grey.ash,
    checkmarkColor = BgColorPalette.Blue.blueMainDark,
    disabledCheckedColor = BgColorPalette.Grey.ash,
    disabledUncheckedColor = BgColorPalette.Grey.ash
)
