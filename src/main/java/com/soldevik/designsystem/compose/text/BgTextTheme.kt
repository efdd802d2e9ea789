/*
 * Holds the primary and secondary text colours for the light and dark themes, and the static
 * composition local that carries the chosen pair to text components.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Reading this outside BgTheme throws; there is no default palette.
 */
internal val LocalBgTextThemeColors: ProvidableCompositionLocal<BgTextThemeColors> =
    staticCompositionLocalOf {
        // With no default value, a read outside a provider fails at once rather than showing wrong
        // colours.
        error("No BgTextThemeColors provided")
    }

internal val LightBgTextThemeColors = BgTextThemeColors(
    textColorPrimary = BgColorPalette.Blue.blueMain,
    textColorSecondary = BgColorPalette.Blue.chathamsBlue,
)

internal val DarkBgTextThemeColors = BgTextThemeColors(
    textColorPrimary = BgColorPalette.Blue.pattensBlue,
    textColorSecondary = BgColorPalette.Blue.spindle,
)
