/*
 * Holds five colors that stay the same across themes. Both factories fill every field with
 * identical palette entries, and LocalBgAgnosticColors carries the chosen set down the
 * composition.
 */
package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

data class BgAgnosticColors(
    val agnosticWhite: Color,
    val agnosticBlack: Color,
    val agnosticGrey: Color,
    val agnosticBlue: Color,
    val agnosticBlueDark: Color,
)

/**
 * Matches lightThemeAgnosticColors field for field, so changing only one of them makes these
 * colors vary by theme.
 */
fun darkThemeAgnosticColors() = BgAgnosticColors(
    agnosticWhite = BgColorPalette.Grey.white,
    agnosticBlack = BgColorPalette.Grey.black,
    agnosticGrey = BgColorPalette.Grey.ash,
    agnosticBlue = BgColorPalette.Blue.denim,
    agnosticBlueDark = BgColorPalette.Blue.blueMain,
)

fun lightThemeAgnosticColors() = BgAgnosticColors(
    agnosticWhite = BgColorPalette.Grey.white,
    agnosticBlack = BgColorPalette.Grey.black,
    agnosticGrey = BgColorPalette.Grey.ash,
    agnosticBlue = BgColorPalette.Blue.denim,
    agnosticBlueDark = BgColorPalette.Blue.blueMain,
)

/**
 * Throws if read with no provided value. Because it is static, providing a new set recomposes the
 * whole provided subtree.
 */
val LocalBgAgnosticColors = staticCompositionLocalOf<BgAgnosticColors> { error("No BgAgnosticColors provided") }
