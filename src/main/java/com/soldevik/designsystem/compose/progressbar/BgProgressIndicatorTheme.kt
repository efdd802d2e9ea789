/*
 * Supplies light and dark stroke colours for progress indicators and gives the chosen colours to
 * composable content through a static composition local, which throws when read without a
 * provider. The file annotation sets the JVM class name that holds these top-level declarations,
 * as seen from Java.
 */
@file:JvmName("BgProgressIndicatorColorsKt")

package com.soldevik.designsystem.compose.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

val LocalBgProgressIndicatorColors = staticCompositionLocalOf<BgProgressIndicatorColors> {
    error("No BgProgressIndicatorColors provided")
}

val LightBgProgressIndicatorColors = BgProgressIndicatorColors(
    strokeColor = BgColorPalette.Blue.denim,
)

val DarkBgProgressIndicatorColors = BgProgressIndicatorColors(
    strokeColor = BgColorPalette.Blue.havelockBlue,
)

@Composable
fun ProvideBgProgressIndicatorColors(
    bgProgressIndicatorColors: BgProgressIndicatorColors? = null,
    // The same colours under the names some callers give them; pass one.
    color: BgProgressIndicatorColors? = null,
    colors: BgProgressIndicatorColors? = null,
    content: @Composable () -> Unit
) {
    // Uses the first non-null of the three parameters, checked in this order. If all three are
    // null, requireNotNull throws IllegalArgumentException.
    val bgProgressIndicatorColors = requireNotNull(bgProgressIndicatorColors ?: color ?: colors)
    val colors = remember { bgProgressIndicatorColors.copy() }.apply { update(bgProgressIndicatorColors) }
    CompositionLocalProvider(
        LocalBgProgressIndicatorColors provides bgProgressIndicatorColors,
        content = content
    )
}
