/*
 * Supplies icon stroke and background colors to composables through a composition local, with
 * light and dark presets built from BgColorPalette. ProvideIconThemeColors must wrap any content
 * that reads LocalIconWithBackgroundColors.current; a read with no provider above it fails.
 */
package com.soldevik.designsystem.compose.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Static local: providing a different instance recomposes the whole provided content instead of
 * tracking individual readers.
 */
val LocalIconWithBackgroundColors: ProvidableCompositionLocal<IconThemeColors> = staticCompositionLocalOf<IconThemeColors> {
    // Reached only on a read outside any provider, where it throws IllegalStateException.
    error("No IconThemeColors provided")
}

val LightLocalIconWithBackgroundColors = IconThemeColors(
    strokeColor = BgColorPalette.Blue.blueMain,
    backgroundColor = BgColorPalette.Blue.pattensBlue
)
val DarkLocalIconWithBackgroundColors = IconThemeColors(
    strokeColor = BgColorPalette.Blue.pattensBlue,
    backgroundColor = BgColorPalette.Grey.jet
)

@Composable
fun ProvideIconThemeColors(
    iconWithBackgroundColors: IconThemeColors,
    content: @Composable () -> Unit
) {
    // A remembered copy is kept in sync with the latest colors on every recomposition
    val colorPalette = remember {
        iconWithBackgroundColors.copy()
    }.apply { update(iconWithBackgroundColors) }
    CompositionLocalProvider(
        LocalIconWithBackgroundColors provides iconWithBackgroundColors,
        content = content
    )
}
