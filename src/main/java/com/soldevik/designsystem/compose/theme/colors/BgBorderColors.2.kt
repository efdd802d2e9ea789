package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this with no provider above throws; providing a new value recomposes the whole provided
 * subtree.
 */
val LocalBgBorderColors = staticCompositionLocalOf<BgBorderColors> {
    error("No BgBorderColors provided")
}

/**
 * Arguments are positional, so each colour goes to the constructor parameter at the same index;
 * reordering silently swaps roles.
 */
fun darkThemeBorderColors() = BgBorderColors(
    BgColorPalette.Grey.DoveGray,
    BgColorPalette.Blue.HavelockBlue,
    BgColorPalette.Blue.HavelockBlue,
    BgColorPalette.Green.OceanGreen,
    BgColorPalette.Red.Peach,
    BgColorPalette.Yellow.Sunglow,
    BgColorPalette.Grey.Alto,
    BgColorPalette.Red.BurntSienna,
    BgColorPalette.Grey.Ash,
    BgColorPalette.Grey.Night,
    BgColorPalette.Green.OceanGreen,
    BgColorPalette.Blue.ChathamsBlue,
)

fun lightThemeBorderColors() = BgBorderColors(
    BgColorPalette.Grey.WildSand,
    BgColorPalette.Blue.Denim,
    BgColorPalette.Blue.Spindle,
    BgColorPalette.Green.Harp,
    BgColorPalette.Red.Wewak,
    BgColorPalette.Yellow.Grandis,
    BgColorPalette.Grey.WildSand,
    BgColorPalette.Red.Thunderbird,
    BgColorPalette.Grey.Alto,
    BgColorPalette.Grey.White,
    BgColorPalette.Green.Zuccini,
    BgColorPalette.Blue.HavelockBlue,
)
