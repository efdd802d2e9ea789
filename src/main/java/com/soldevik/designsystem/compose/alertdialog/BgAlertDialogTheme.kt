/*
 * Provides light and dark alert dialog colour sets and a composition local that carries the active
 * one.
 */
package com.soldevik.designsystem.compose.alertdialog

import androidx.compose.runtime.compositionLocalOf

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

val LightBgAlertDialogThemeColors = BgAlertDialogThemeColors(backgroundColor = BgColorPalette.Grey.white)

val DarkBgAlertDialogThemeColors = BgAlertDialogThemeColors(backgroundColor = BgColorPalette.Grey.night)

/**
 * There is no default, so reading this without a provider throws.
 */
val LocalBgAlertDialogTheme = compositionLocalOf<BgAlertDialogThemeColors> {
    error("No BgAlertDialogThemeColors found!")
}
