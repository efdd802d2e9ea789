/*
 * Defines twelve border color roles, a dark and a light factory that map each role to a palette
 * entry, and a composition local that carries the chosen set. Both factories pass arguments by
 * position, so each argument lands on the property in the same place: the first goes to
 * borderPrimary and the ninth to borderSecondary.
 */
package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * All properties share the type Color, so reordering them compiles but silently reassigns the
 * colors in both positional factories.
 */
data class BgBorderColors(
    val borderPrimary: Color,
    val borderBrand: Color,
    val borderAccentInfo: Color,
    val borderAccentSuccess: Color,
    val borderAccentError: Color,
    val borderAccentWarning: Color,
    val borderAccentNeutral: Color,
    val borderHighlightWarning: Color,
    val borderSecondary: Color,
    val borderInvert: Color,
    val borderHighlightSecure: Color,
    val borderBrandLight: Color,
)

/**
 * Throws if read with no provided value.
 */
val LocalBgBorderColors = staticCompositionLocalOf<BgBorderColors> {
    error("No BgBorderColors provided")
}

/**
 * Some roles share one color here: borderBrand and borderAccentInfo are both havelockBlue, and
 * borderAccentSuccess and borderHighlightSecure are both oceanGreen.
 */
fun darkThemeBorderColors() = BgBorderColors(
    BgColorPalette.Grey.doveGray,
    BgColorPalette.Blue.havelockBlue,
    BgColorPalette.Blue.havelockBlue,
    BgColorPalette.Green.oceanGreen,
    BgColorPalette.Red.peach,
    BgColorPalette.Yellow.sunglow,
    BgColorPalette.Grey.alto,
    BgColorPalette.Red.burntSienna,
    BgColorPalette.Grey.ash,
    BgColorPalette.Grey.night,
    BgColorPalette.Green.oceanGreen,
    BgColorPalette.Blue.chathamsBlue,
)

/**
 * Here borderPrimary and borderAccentNeutral are both wildSand, and borderInvert is white where
 * the dark set uses night.
 */
fun lightThemeBorderColors() = BgBorderColors(
    BgColorPalette.Grey.wildSand,
    BgColorPalette.Blue.denim,
    BgColorPalette.Blue.spindle,
    BgColorPalette.Green.harp,
    BgColorPalette.Red.wewak,
    BgColorPalette.Yellow.grandis,
    BgColorPalette.Grey.wildSand,
    BgColorPalette.Red.thunderbird,
    BgColorPalette.Grey.alto,
    BgColorPalette.Grey.white,
    BgColorPalette.Green.zuccini,
    BgColorPalette.Blue.havelockBlue,
)
