/*
 * Declares the cell theme composition local, light and dark themes built from palette colors, and
 * a composable that provides a theme to its content.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.theme.colors.BgColorPalette

/**
 * Reading it without a provider throws this error; because it is static, a changed value
 * recomposes the whole provided subtree.
 */
val LocalBgCellThemeColors: ProvidableCompositionLocal<BgCellTheme> = staticCompositionLocalOf {
    error("No LocalBgCellTheme provided")
}

/**
 * Arguments run normal, accent, destructive, and within each set start icon, end icon, text;
 * accent and destructive change the start icon and text but keep the normal end icon color.
 */
val LightBgCellThemeColors = BgCellTheme(
    BgCellThemeColors(
        BgColorPalette.Blue.blueMain,
        BgColorPalette.Blue.blueMain,
        BgColorPalette.Blue.blueMain,
    ),
    BgCellThemeColors(
        BgColorPalette.Blue.denim,
        BgColorPalette.Blue.blueMain,
        BgColorPalette.Blue.denim,
    ),
    BgCellThemeColors(
        BgColorPalette.Red.thunderbird,
        BgColorPalette.Blue.blueMain,
        BgColorPalette.Red.thunderbird,
    ),
)

val DarkBgCellThemeColors = BgCellTheme(
    BgCellThemeColors(
        BgColorPalette.Blue.pattensBlue,
        BgColorPalette.Blue.pattensBlue,
        BgColorPalette.Blue.pattensBlue,
    ),
    BgCellThemeColors(
        BgColorPalette.Blue.havelockBlue,
        BgColorPalette.Blue.pattensBlue,
        BgColorPalette.Blue.havelockBlue,
    ),
    BgCellThemeColors(
        BgColorPalette.Red.peach,
        BgColorPalette.Blue.pattensBlue,
        BgColorPalette.Red.peach,
    ),
)

@Composable
fun ProvideBgCellTheme(
    bgCellTheme: BgCellTheme,
    content: @Composable () -> Unit,
) {
    // Remembered copy kept in sync with the latest theme on each recomposition
    val theme = remember { bgCellTheme.copy() }
    // The copy is made once with no remember keys, so later themes reach it only through this
    // update call.
    theme.update(bgCellTheme)
    CompositionLocalProvider(LocalBgCellThemeColors provides bgCellTheme, content = content)
}
