/*
 * Provides the colour sets for labels: a composition local for BgLabelTheme, plus one light and
 * one dark theme. Each theme holds five BgLabelColors sets, for grey, blue, green, yellow and red.
 * Each set has a solid text colour, an outlined text colour, a stroke and an emphasis background.
 * In every set of both themes, the solid and outlined text use the same palette colour.
 */
package com.soldevik.designsystem.compose.label

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Because this is a static composition local, composition does not track reads of it; when a
 * provider supplies a new value, the whole subtree below that provider recomposes.
 */
val LocalBgLabelTheme: ProvidableCompositionLocal<BgLabelTheme> = staticCompositionLocalOf<BgLabelTheme> {
    // There is no fallback theme: reading LocalBgLabelTheme.current where no provider supplies a
    // value throws IllegalStateException.
    error("No BgLabelTheme provided")
}

/**
 * Internal, so code outside the module reaches these colours only through the local. Blue text
 * uses blueMain here and in the dark theme. Every other family uses a different text colour in
 * each theme.
 */
internal val LightBgLabelTheme = BgLabelTheme(
    greyColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Grey.doveGray,
        labelOutlinedContentText = BgColorPalette.Grey.doveGray,
        labelStroke = BgColorPalette.Grey.alabaster,
        labelEmphasisBackground = BgColorPalette.Grey.wildSand
    ),
    blueColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Blue.blueMain,
        labelOutlinedContentText = BgColorPalette.Blue.blueMain,
        labelStroke = BgColorPalette.Blue.pattensBlue,
        labelEmphasisBackground = BgColorPalette.Blue.spindle
    ),
    greenColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Green.funGreen,
        labelOutlinedContentText = BgColorPalette.Green.funGreen,
        labelStroke = BgColorPalette.Green.narvik,
        labelEmphasisBackground = BgColorPalette.Green.harp
    ),
    yellowColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Yellow.tangerine,
        labelOutlinedContentText = BgColorPalette.Yellow.tangerine,
        labelStroke = BgColorPalette.Yellow.sandyBeach,
        labelEmphasisBackground = BgColorPalette.Yellow.grandis
    ),
    redColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Red.thunderbird,
        labelOutlinedContentText = BgColorPalette.Red.thunderbird,
        labelStroke = BgColorPalette.Red.fairPink,
        labelEmphasisBackground = BgColorPalette.Red.wewak
    )
)

/**
 * Each family's light emphasis background becomes its stroke here. For example, blue spindle and
 * red wewak move from emphasis background in the light theme to stroke in the dark theme. Grey
 * wildSand, green harp and yellow grandis move the same way.
 */
internal val DarkBgLabelTheme = BgLabelTheme(
    greyColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Grey.mineShaft,
        labelOutlinedContentText = BgColorPalette.Grey.mineShaft,
        labelStroke = BgColorPalette.Grey.wildSand,
        labelEmphasisBackground = BgColorPalette.Grey.alto
    ),
    blueColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Blue.blueMain,
        labelOutlinedContentText = BgColorPalette.Blue.blueMain,
        labelStroke = BgColorPalette.Blue.spindle,
        labelEmphasisBackground = BgColorPalette.Blue.havelockBlue
    ),
    greenColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Green.peacock,
        labelOutlinedContentText = BgColorPalette.Green.peacock,
        labelStroke = BgColorPalette.Green.harp,
        labelEmphasisBackground = BgColorPalette.Green.oceanGreen
    ),
    yellowColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Yellow.spice,
        labelOutlinedContentText = BgColorPalette.Yellow.spice,
        labelStroke = BgColorPalette.Yellow.grandis,
        labelEmphasisBackground = BgColorPalette.Yellow.sunglow
    ),
    redColors = BgLabelColors(
        labelSolidContentText = BgColorPalette.Red.lonestar,
        labelOutlinedContentText = BgColorPalette.Red.lonestar,
        labelStroke = BgColorPalette.Red.wewak,
        labelEmphasisBackground = BgColorPalette.Red.peach
    )
)
