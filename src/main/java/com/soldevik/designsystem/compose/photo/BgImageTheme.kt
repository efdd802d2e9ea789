/*
 * Defines light and dark surface and text colours for background images and hands one set to
 * composable content through a composition local. Reading LocalBgImageThemeColors with no
 * ProvideImageThemeColors above it throws.
 */
package com.soldevik.designsystem.compose.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * The local is static: giving it a new value recomposes all content under the provider, not only
 * the readers. Its default factory throws, so a missing provider fails at the first read.
 */
val LocalBgImageThemeColors = staticCompositionLocalOf<BgImageThemeColors> { error("No BgImageThemeColors provided") }

val LightBgImageThemeColors = BgImageThemeColors(
    surfaceColor = BgColorPalette.Blue.pattensBlue,
    textColor = BgColorPalette.Blue.chathamsBlue,
)

val DarkBgImageThemeColors = BgImageThemeColors(
    surfaceColor = BgColorPalette.Grey.jet,
    textColor = BgColorPalette.Blue.spindle,
)

@Composable
fun ProvideImageThemeColors(
    imageThemeColors: BgImageThemeColors,
    content: @Composable () -> Unit
) {
    val colors = remember { imageThemeColors.copy() }.apply { update(imageThemeColors) }
    CompositionLocalProvider(
        LocalBgImageThemeColors provides imageThemeColors,
        content = content
    )
}
