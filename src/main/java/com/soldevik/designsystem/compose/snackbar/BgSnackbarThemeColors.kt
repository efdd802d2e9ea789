/*
 * Defines the composition local that supplies the snackbar theme, plus a dark and a light theme
 * built from the shared palette.
 */
package com.soldevik.designsystem.compose.snackbar

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

val LocalBgSnackbarTheme: ProvidableCompositionLocal<BgSnackbarTheme> = staticCompositionLocalOf<BgSnackbarTheme> {
    // Reading LocalBgSnackbarTheme with no provider above it in the tree throws
    // IllegalStateException instead of using a default. Because the local is static, a new
    // provided value recomposes the whole subtree under the provider.
    error("No BgSnackbarTheme provided")
}

/**
 * Each BgSnackbarColors takes four palette colors by position. In every style, the dark and light
 * themes share the first three and differ only in the fourth.
 */
val DarkBgSnackbarTheme = BgSnackbarTheme(
    neutralColors = BgSnackbarColors(
        BgColorPalette.Grey.white,
        BgColorPalette.Grey.white,
        BgColorPalette.Blue.spindle,
        BgColorPalette.Blue.blueMain
    ),
    positiveColors = BgSnackbarColors(
        BgColorPalette.Grey.white,
        BgColorPalette.Grey.white,
        BgColorPalette.Green.narvik,
        BgColorPalette.Green.peacock
    ),
    negativeColors = BgSnackbarColors(
        BgColorPalette.Grey.white,
        BgColorPalette.Grey.white,
        BgColorPalette.Red.fairPink,
        BgColorPalette.Red.lonestar
    )
)

val LightBgSnackbarTheme = BgSnackbarTheme(
    neutralColors = BgSnackbarColors(
        BgColorPalette.Grey.white,
        BgColorPalette.Grey.white,
        BgColorPalette.Blue.spindle,
        BgColorPalette.Blue.blueMainDark
    ),
    positiveColors = BgSnackbarColors(
        BgColorPalette.Grey.white,
        BgColorPalette.Grey.white,
        BgColorPalette.Green.narvik,
        BgColorPalette.Green.funGreen
    ),
    negativeColors = BgSnackbarColors(
        BgColorPalette.Grey.white,
        BgColorPalette.Grey.white,
        BgColorPalette.Red.fairPink,
        BgColorPalette.Red.thunderbird
    )
)
