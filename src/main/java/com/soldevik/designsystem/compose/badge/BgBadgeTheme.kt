/*
 * Supplies badge colors through a composition local. It defines a light set and a dark set, plus a
 * provider that installs one set for its content. Reading LocalBgBadgeThemeColors with no provider
 * above it throws the error below.
 */
package com.soldevik.designsystem.compose.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Because this is a static composition local, providing a different instance recomposes the whole
 * provided content, not only the readers.
 */
public val LocalBgBadgeThemeColors: ProvidableCompositionLocal<BgBadgeThemeColors> =
    staticCompositionLocalOf {
        error("No BgBadgeThemeColors provided")
    }

/**
 * In each set, the border color matches the text and icon color. The counter and the indicator
 * share one fill color.
 */
internal val LightBgBadgeThemeColors = BgBadgeThemeColors(
    counterColors = CounterColors(
        borderColor = BgColorPalette.Grey.white,
        fillColor = BgColorPalette.Red.thunderbird,
        textColor = BgColorPalette.Grey.white,
    ),
    accentColors = AccentColors(
        borderColor = BgColorPalette.Grey.white,
        iconColor = BgColorPalette.Grey.white,
        backgroundColor = BgColorPalette.Blue.denim,
    ),
    indicatorColors = IndicatorColors(
        borderColor = BgColorPalette.Grey.white,
        fillColor = BgColorPalette.Red.thunderbird,
    ),
)

internal val DarkBgBadgeThemeColors = BgBadgeThemeColors(
    counterColors = CounterColors(
        borderColor = BgColorPalette.Grey.night,
        fillColor = BgColorPalette.Red.burntSienna,
        textColor = BgColorPalette.Grey.night,
    ),
    accentColors = AccentColors(
        borderColor = BgColorPalette.Grey.night,
        iconColor = BgColorPalette.Grey.night,
        backgroundColor = BgColorPalette.Blue.havelockBlue,
    ),
    indicatorColors = IndicatorColors(
        borderColor = BgColorPalette.Grey.night,
        fillColor = BgColorPalette.Red.burntSienna,
    ),
)

@Composable
public fun ProvideBgBadgeThemeColors(bgBadgeThemeColors: BgBadgeThemeColors, content: @Composable () -> Unit) {
    // The copy is made once, on first composition, and kept by remember. Each recomposition then
    // writes the current argument's three groups into it through update.
    remember { bgBadgeThemeColors.copy() }.update(bgBadgeThemeColors)
    // The content reads the argument instance itself through the local.
    CompositionLocalProvider(
        LocalBgBadgeThemeColors provides bgBadgeThemeColors,
        content = content
    )
}
