/*
 * Supplies text-field colors to Compose code through a composition local. Two fixed palettes, one
 * light and one dark, are built from BgColorPalette, and ProvideBgTextFieldThemeColors installs
 * the chosen one for its content. Any code that reads LocalBgTextFieldThemeColors has to run
 * inside that provider.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * A static local: providing a different instance recomposes the whole provided subtree, not just
 * the places that read it, which suits a palette that is swapped only rarely.
 */
internal val LocalBgTextFieldThemeColors: ProvidableCompositionLocal<BgTextFieldThemeColors> =
    staticCompositionLocalOf {
        // There is no default, so reading the current value outside ProvideBgTextFieldThemeColors
        // throws IllegalStateException with this message.
        error("No BgTextFieldThemeColors provided")
    }

/**
 * The hintColor given here shows up as the labelColor property of the built object.
 */
internal val LightBgTextFieldThemeColors = BgTextFieldThemeColors(
    textColor = BgColorPalette.Blue.blueMain,
    backgroundColor = BgColorPalette.Grey.alabaster,
    cursorColor = BgColorPalette.Blue.denim,
    focusedIndicatorColor = BgColorPalette.Blue.denim,
    unfocusedIndicatorColor = BgColorPalette.Grey.alto,
    iconColor = BgColorPalette.Blue.denim,
    focusedLabelColor = BgColorPalette.Blue.denim,
    unfocusedLabelColor = BgColorPalette.Blue.blueMain,
    errorColor = BgColorPalette.Red.thunderbird,
    textSelectionColor = BgColorPalette.Blue.pattensBlue,
    textSelectionHandleColor = BgColorPalette.Blue.denim,
    hintColor = BgColorPalette.Blue.chathamsBlue,
)

internal val DarkBgTextFieldThemeColors = BgTextFieldThemeColors(
    textColor = BgColorPalette.Blue.pattensBlue,
    backgroundColor = BgColorPalette.Grey.jet,
    cursorColor = BgColorPalette.Blue.havelockBlue,
    focusedIndicatorColor = BgColorPalette.Blue.havelockBlue,
    unfocusedIndicatorColor = BgColorPalette.Grey.ash,
    iconColor = BgColorPalette.Blue.havelockBlue,
    focusedLabelColor = BgColorPalette.Blue.havelockBlue,
    unfocusedLabelColor = BgColorPalette.Blue.pattensBlue,
    errorColor = BgColorPalette.Red.burntSienna,
    textSelectionColor = BgColorPalette.Blue.chathamsBlue,
    textSelectionHandleColor = BgColorPalette.Blue.havelockBlue,
    hintColor = BgColorPalette.Blue.spindle,
)

@Composable
fun ProvideBgTextFieldThemeColors(
    bgTextFieldThemeColors: BgTextFieldThemeColors,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalBgTextFieldThemeColors provides bgTextFieldThemeColors,
    ) {
        content()
    }
}
