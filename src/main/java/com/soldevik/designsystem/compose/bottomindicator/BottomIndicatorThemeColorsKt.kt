/*
 * Declares the composition local that carries these colors and defines a light and a dark color
 * set taken from the palette.
 */
@file:JvmName("BottomIndicatorThemeColorsKt")

package com.soldevik.designsystem.compose.bottomindicator

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Reading this local without a provider above it throws IllegalStateException. Because it is
 * static, changing the provided value recomposes the whole provided subtree.
 */
val LocalBottomIndicatorThemeColors: ProvidableCompositionLocal<BottomIndicatorThemeColors> =
    staticCompositionLocalOf { error("No BottomIndicatorThemeColors provided") }

/**
 * Both sets are single shared instances, so a variant should come from copy.
 */
val LightBottomIndicatorThemeColors = BottomIndicatorThemeColors(
    background = BgColorPalette.Green.funGreen,
    text = BgColorPalette.Grey.white
)

val DarkBottomIndicatorThemeColors = BottomIndicatorThemeColors(
    background = BgColorPalette.Green.oceanGreen,
    text = BgColorPalette.Grey.night
)
