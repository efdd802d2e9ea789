/*
 * Sets up the composition local that carries an InlineMessageTheme, plus two ready-made themes,
 * light and dark. Each theme is built from five InlineMessageColors sets. They are passed by
 * position in the constructor order: default, informative, success, alert, error. Components read
 * the active theme through LocalInlineMessageTheme, so a provider must supply one higher in the
 * composition. Within every set, the text color and the icon color are the same palette entry.
 */
@file:JvmName("InlineMessageColorsKt")

package com.soldevik.designsystem.compose.inlinemessage

import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * A static composition local does not track which composables read it, so providing a new value
 * recomposes everything under the provider. The default factory calls error, so reading without a
 * provider throws IllegalStateException.
 */
val LocalInlineMessageTheme = staticCompositionLocalOf<InlineMessageTheme>() {
    error("No InlineMessageTheme provided")
}

/**
 * The arguments are positional, so their order decides the style each one serves: the grey set
 * goes to default, blue to informative, green to success, yellow to alert and red to error.
 */
val LightInlineMessageTheme = InlineMessageTheme(
    InlineMessageColors(
        textColor = BgColorPalette.Grey.doveGray,
        iconColor = BgColorPalette.Grey.doveGray,
        backgroundColor = BgColorPalette.Grey.alabaster,
        strokeColor = BgColorPalette.Grey.wildSand
    ),
    InlineMessageColors(
        textColor = BgColorPalette.Blue.chathamsBlue,
        iconColor = BgColorPalette.Blue.chathamsBlue,
        backgroundColor = BgColorPalette.Blue.pattensBlue,
        strokeColor = BgColorPalette.Blue.spindle
    ),
    InlineMessageColors(
        textColor = BgColorPalette.Green.funGreen,
        iconColor = BgColorPalette.Green.funGreen,
        backgroundColor = BgColorPalette.Green.narvik,
        strokeColor = BgColorPalette.Green.harp
    ),
    InlineMessageColors(
        textColor = BgColorPalette.Yellow.tangerine,
        iconColor = BgColorPalette.Yellow.tangerine,
        backgroundColor = BgColorPalette.Yellow.sandyBeach,
        strokeColor = BgColorPalette.Yellow.grandis
    ),
    InlineMessageColors(
        textColor = BgColorPalette.Red.thunderbird,
        iconColor = BgColorPalette.Red.thunderbird,
        backgroundColor = BgColorPalette.Red.fairPink,
        strokeColor = BgColorPalette.Red.wewak
    )
)

/**
 * The order is the same as the light theme. Each dark set uses the light set's stroke color as its
 * background, for example Grey.wildSand and Blue.spindle.
 */
val DarkInlineMessageTheme = InlineMessageTheme(
    InlineMessageColors(
        textColor = BgColorPalette.Grey.mineShaft,
        iconColor = BgColorPalette.Grey.mineShaft,
        backgroundColor = BgColorPalette.Grey.wildSand,
        strokeColor = BgColorPalette.Grey.alto
    ),
    InlineMessageColors(
        textColor = BgColorPalette.Blue.blueMain,
        iconColor = BgColorPalette.Blue.blueMain,
        backgroundColor = BgColorPalette.Blue.spindle,
        strokeColor = BgColorPalette.Blue.havelockBlue
    ),
    InlineMessageColors(
        textColor = BgColorPalette.Green.peacock,
        iconColor = BgColorPalette.Green.peacock,
        backgroundColor = BgColorPalette.Green.harp,
        strokeColor = BgColorPalette.Green.oceanGreen
    ),
    InlineMessageColors(
        textColor = BgColorPalette.Yellow.spice,
        iconColor = BgColorPalette.Yellow.spice,
        backgroundColor = BgColorPalette.Yellow.grandis,
        strokeColor = BgColorPalette.Yellow.sunglow
    ),
    InlineMessageColors(
        textColor = BgColorPalette.Red.lonestar,
        iconColor = BgColorPalette.Red.lonestar,
        backgroundColor = BgColorPalette.Red.wewak,
        strokeColor = BgColorPalette.Red.peach
    )
)
