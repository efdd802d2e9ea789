package com.soldevik.designsystem.compose.label

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Reading this local with no provider above it throws. Because it is static, providing a new value
 * recomposes the whole subtree under the provider instead of only the readers.
 */
val LocalBgLabelTheme: ProvidableCompositionLocal<BgLabelTheme> = staticCompositionLocalOf<BgLabelTheme> {
    error("No BgLabelTheme provided")
}

/**
 * In every colour group, solid and outlined text share one colour. Only the stroke and the
 * emphasis background differ between the two label styles.
 */
internal val LightBgLabelTheme = BgLabelTheme(
    greyColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Grey.DoveGray,
        labelOutlinedContentText = BgColorPalette.Grey.DoveGray,
        labelStroke = BgColorPalette.Grey.Alabaster,
        labelEmphasisBackground = BgColorPalette.Grey.WildSand
    ),
    blueColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Blue.BlueMain,
        labelOutlinedContentText = BgColorPalette.Blue.BlueMain,
        labelStroke = BgColorPalette.Blue.PattensBlue,
        labelEmphasisBackground = BgColorPalette.Blue.Spindle
    ),
    greenColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Green.FunGreen,
        labelOutlinedContentText = BgColorPalette.Green.FunGreen,
        labelStroke = BgColorPalette.Green.Narvik,
        labelEmphasisBackground = BgColorPalette.Green.Harp
    ),
    yellowColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Yellow.Tangerine,
        labelOutlinedContentText = BgColorPalette.Yellow.Tangerine,
        labelStroke = BgColorPalette.Yellow.SandyBeach,
        labelEmphasisBackground = BgColorPalette.Yellow.Grandis
    ),
    redColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Red.Thunderbird,
        labelOutlinedContentText = BgColorPalette.Red.Thunderbird,
        labelStroke = BgColorPalette.Red.FairPink,
        labelEmphasisBackground = BgColorPalette.Red.Wewak
    )
)

/**
 * Each dark stroke reuses the light emphasis background of the same group. For example, blue uses
 * Spindle and grey uses WildSand. Blue is the only group whose text colour matches the light
 * theme.
 */
internal val DarkBgLabelTheme = BgLabelTheme(
    greyColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Grey.MineShaft,
        labelOutlinedContentText = BgColorPalette.Grey.MineShaft,
        labelStroke = BgColorPalette.Grey.WildSand,
        labelEmphasisBackground = BgColorPalette.Grey.Alto
    ),
    blueColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Blue.BlueMain,
        labelOutlinedContentText = BgColorPalette.Blue.BlueMain,
        labelStroke = BgColorPalette.Blue.Spindle,
        labelEmphasisBackground = BgColorPalette.Blue.HavelockBlue
    ),
    greenColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Green.Peacock,
        labelOutlinedContentText = BgColorPalette.Green.Peacock,
        labelStroke = BgColorPalette.Green.Harp,
        labelEmphasisBackground = BgColorPalette.Green.OceanGreen
    ),
    yellowColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Yellow.Spice,
        labelOutlinedContentText = BgColorPalette.Yellow.Spice,
        labelStroke = BgColorPalette.Yellow.Grandis,
        labelEmphasisBackground = BgColorPalette.Yellow.Sunglow
    ),
    redColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Red.Lonestar,
        labelOutlinedContentText = BgColorPalette.Red.Lonestar,
        labelStroke = BgColorPalette.Red.Wewak,
        labelEmphasisBackground = BgColorPalette.Red.Peach
    )
)
