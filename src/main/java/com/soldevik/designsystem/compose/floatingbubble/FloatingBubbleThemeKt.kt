/*
 * Defines a composition local for the bubble theme, light and dark preset instances, and a
 * conversion from a bubble theme to badge colors. A theme must be provided before
 * LocalFloatingBubbleTheme is read. The badge conversion starts from BgTheme's badge colors and
 * replaces only the indicator border and fill.
 */
package com.soldevik.designsystem.compose.floatingbubble

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.soldevik.designsystem.compose.badge.BgBadgeThemeColors
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

val LocalFloatingBubbleTheme: ProvidableCompositionLocal<FloatingBubbleTheme> =
    compositionLocalOf {
        // Reading the local with no provider above it throws an IllegalStateException instead of
        // falling back to a preset.
        error("No FloatingBubbleTheme found!")
    }

/**
 * Every reader shares these top-level presets, so use copy to get variants.
 */
val LightFloatingBubbleTheme = FloatingBubbleTheme(
    backgroundColor = BgColorPalette.Grey.white,
    borderColor = BgColorPalette.Green.harp,
    indicatorFillColor = BgColorPalette.Green.zuccini,
)

val DarkFloatingBubbleTheme = FloatingBubbleTheme(
    backgroundColor = BgColorPalette.Grey.night,
    borderColor = BgColorPalette.Green.peacock,
    indicatorFillColor = BgColorPalette.Green.oceanGreen,
)

/**
 * The indicator borderColor comes from the bubble border, and the indicator fillColor comes from
 * indicatorFillColor.
 */
@Composable
fun FloatingBubbleTheme.getBgBadgeThemeColors(): BgBadgeThemeColors =
    BgTheme.bgBadgeThemeColors.copy(
        indicatorColors = BgTheme.bgBadgeThemeColors.indicatorColors.copy(
            borderColor = borderColor,
            fillColor = indicatorFillColor,
        ),
    )
