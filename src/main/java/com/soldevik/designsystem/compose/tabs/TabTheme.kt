/*
 * Supplies tab colors through a static composition local, with light and dark presets built from
 * BgColorPalette.
 */
package com.soldevik.designsystem.compose.tabs

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * This has no default, so reading it outside a provider throws IllegalStateException; a theme must
 * provide one of the presets or its own colors.
 */
val LocalTabThemeColors: ProvidableCompositionLocal<TabThemeColors> = staticCompositionLocalOf {
    error("No TabThemeColors provided")
}

val LightTabThemeColors = TabThemeColors(
    indicatorColor = BgColorPalette.Blue.denim,
    backgroundColor = BgColorPalette.Grey.white,
    textColorPrimary = BgColorPalette.Blue.blueMain,
)

val DarkTabThemeColors = TabThemeColors(
    indicatorColor = BgColorPalette.Blue.havelockBlue,
    backgroundColor = BgColorPalette.Grey.night,
    textColorPrimary = BgColorPalette.Grey.white,
)
