/*
 * Maps palette colors onto the BgTextColors roles for light and dark themes and shares the chosen
 * set with composables through LocalBgTextColors. Reading the local without a provider throws at
 * once.
 */
@file:JvmName("BgTextColorsKt")

package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * This is a static local, so changing the provided value recomposes the whole provided subtree
 * rather than only the readers.
 */
val LocalBgTextColors: ProvidableCompositionLocal<BgTextColors> = staticCompositionLocalOf {
    error("No BgTextColors provided")
}

/**
 * The arguments are positional and bind in BgTextColors field order. Reordering those fields
 * silently swaps roles; for example, the fifth argument, white, becomes textInvert.
 */
fun lightThemeTextColors() = BgTextColors(
    BgColorPalette.Blue.blueMain,
    BgColorPalette.Blue.chathamsBlue,
    BgColorPalette.Grey.ash,
    BgColorPalette.Blue.denim,
    BgColorPalette.Grey.white,
    BgColorPalette.Blue.chathamsBlue,
    BgColorPalette.Green.funGreen,
    BgColorPalette.Red.thunderbird,
    BgColorPalette.Yellow.tangerine,
    BgColorPalette.Grey.doveGray,
    BgColorPalette.Grey.white,
    BgColorPalette.Red.thunderbird,
    BgColorPalette.Green.zuccini,
    BgColorPalette.Grey.alto
)

/**
 * This uses the same positional order as the light set. textAccentInvert stays white, while
 * textInvert becomes blueMainDark.
 */
fun darkThemeTextColors() = BgTextColors(
    BgColorPalette.Blue.pattensBlue,
    BgColorPalette.Blue.spindle,
    BgColorPalette.Grey.silverChalice,
    BgColorPalette.Blue.havelockBlue,
    BgColorPalette.Blue.blueMainDark,
    BgColorPalette.Blue.blueMain,
    BgColorPalette.Green.peacock,
    BgColorPalette.Red.lonestar,
    BgColorPalette.Yellow.spice,
    BgColorPalette.Grey.mineShaft,
    BgColorPalette.Grey.white,
    BgColorPalette.Red.burntSienna,
    BgColorPalette.Green.oceanGreen,
    BgColorPalette.Grey.doveGray
)
