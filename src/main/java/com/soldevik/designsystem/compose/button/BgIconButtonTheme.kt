/*
 * Declares the composition local for icon button colours, plus the light and dark colour sets
 * meant to be provided through it.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

val LocalBgIconButtonThemeColors: ProvidableCompositionLocal<BgIconButtonThemeColors> =
    staticCompositionLocalOf {
        // Reading the local with no provider above it fails at once.
        error("No BgIconButtonThemeColors provided")
    }

val LightBgIconButtonThemeColors = BgIconButtonThemeColors(
    rippleColor = BgColorPalette.Blue.denim
)

val DarkBgIconButtonThemeColors = BgIconButtonThemeColors(
    rippleColor = BgColorPalette.Blue.havelockBlue
)
