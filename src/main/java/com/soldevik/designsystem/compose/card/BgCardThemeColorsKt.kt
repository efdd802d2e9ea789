/*
 * Declares the composition local for card colors, plus fixed light and dark color sets built from
 * palette greys.
 */
package com.soldevik.designsystem.compose.card

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Reading it without a provider throws; because it is static, a changed value recomposes
 * everything under the provider.
 */
val LocalBgCardThemeColors: ProvidableCompositionLocal<BgCardThemeColors> = staticCompositionLocalOf {
    error("No CardThemeColors provided")
}

val LightBgCardThemeColors = BgCardThemeColors(
    background = BgColorPalette.Grey.white,
    border = BgColorPalette.Grey.wildSand,
)

val DarkBgCardThemeColors = BgCardThemeColors(
    background = BgColorPalette.Grey.night,
    border = BgColorPalette.Grey.doveGray,
)
