/*
 * Defines the fixed light and dark vote button themes and a composition local for supplying a
 * theme. `VoteButton` picks between the two fixed themes by system dark mode.
 */
@file:JvmName("VoteButtonThemeKt")

package com.soldevik.inbox.overallfeedback.categories.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Reading this without a provider throws `IllegalStateException`. Because it is static, providing
 * a new value recomposes the whole provided subtree rather than only the readers.
 */
internal val LocalVoteButtonTheme: ProvidableCompositionLocal<VoteButtonTheme> =
    staticCompositionLocalOf {
        error("No VoteButtonTheme provided")
    }
/**
 * In light mode, selected buttons use green or red palettes, and unselected buttons use grey with
 * border and icon sharing one colour.
 */
internal val LightVoteButtonTheme: VoteButtonTheme = VoteButtonTheme(
    positiveColors = VoteButtonColors(
        backgroundColor = BgColorPalette.Green.narvik,
        borderColor = BgColorPalette.Green.harp,
        iconColor = BgColorPalette.Green.funGreen
    ),
    negativeColors = VoteButtonColors(
        backgroundColor = BgColorPalette.Red.fairPink,
        borderColor = BgColorPalette.Red.wewak,
        iconColor = BgColorPalette.Red.thunderbird
    ),
    unSelectedColors = VoteButtonColors(
        backgroundColor = BgColorPalette.Grey.white,
        borderColor = BgColorPalette.Grey.wildSand,
        iconColor = BgColorPalette.Grey.wildSand
    )
)

/**
 * In dark mode, selected buttons use the same colour for background and border, so the border
 * merges into the fill.
 */
internal val DarkVoteButtonTheme: VoteButtonTheme = VoteButtonTheme(
    positiveColors = VoteButtonColors(
        backgroundColor = BgColorPalette.Green.peacock,
        borderColor = BgColorPalette.Green.peacock,
        iconColor = BgColorPalette.Green.harp
    ),
    negativeColors = VoteButtonColors(
        backgroundColor = BgColorPalette.Red.lonestar,
        borderColor = BgColorPalette.Red.lonestar,
        iconColor = BgColorPalette.Red.wewak
    ),
    unSelectedColors = VoteButtonColors(
        backgroundColor = BgColorPalette.Grey.night,
        borderColor = BgColorPalette.Grey.ash,
        iconColor = BgColorPalette.Grey.ash
    )
)
