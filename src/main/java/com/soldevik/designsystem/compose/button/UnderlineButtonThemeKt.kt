/*
 * Declares a composition local for UnderlineButtonTheme that fails when read with no provider,
 * plus light and dark instances built from palette colors.
 */
@file:JvmName("UnderlineButtonThemeKt")

package com.soldevik.designsystem.compose.button

import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Being static, changing the provided value recomposes the whole provided subtree.
 */
val LocalUnderlineButtonTheme = staticCompositionLocalOf<UnderlineButtonTheme> {
    error("No UnderlineButtonTheme provided")
}

val LightUnderlineButtonTheme = UnderlineButtonTheme(
    textColor = BgColorPalette.Blue.blueMain,
    rippleColor = BgColorPalette.Grey.alabaster,
)

val DarkUnderlineButtonTheme = UnderlineButtonTheme(
    textColor = BgColorPalette.Blue.pattensBlue,
    rippleColor = BgColorPalette.Grey.jet,
)
