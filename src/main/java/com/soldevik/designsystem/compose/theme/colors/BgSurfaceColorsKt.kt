/*
 * Provides surface colours to Compose through a composition local and builds two fixed sets, dark
 * and light, from BgColorPalette entries. Reading LocalBgSurfaceColors only succeeds inside a
 * provider that supplies one of these sets or another BgSurfaceColors. The JvmName annotation
 * fixes the Java-facing class name for these top-level declarations.
 */
@file:JvmName("BgSurfaceColorsKt")

package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Because the local is static, reads are not tracked individually, so supplying a different value
 * recomposes the whole subtree under the provider.
 */
val LocalBgSurfaceColors: ProvidableCompositionLocal<BgSurfaceColors> =
    staticCompositionLocalOf {
        // There is no default set, so reading the local with no enclosing provider throws
        // IllegalStateException with this message.
        error("No BgSurfaceColors provided")
    }

/**
 * Each call builds a new instance. Some roles share a palette entry: surfaceSecondary and
 * surfaceTertiary are both Grey.jet, and surfaceAccentInfo and surfaceBrandLight are both
 * Blue.spindle, so each pair looks identical in the dark set.
 */
internal fun darkThemeSurfaceColors(): BgSurfaceColors = BgSurfaceColors(
    // Surface
    surfacePrimary = BgColorPalette.Grey.night,
    surfaceSecondary = BgColorPalette.Grey.jet,
    surfaceTertiary = BgColorPalette.Grey.jet,
    surfaceBrand = BgColorPalette.Blue.havelockBlue,
    surfaceInvert = BgColorPalette.Grey.white,

    // Surface accent
    surfaceAccentInfo = BgColorPalette.Blue.spindle,
    surfaceAccentInfoInvert = BgColorPalette.Blue.blueMain,
    surfaceAccentSuccess = BgColorPalette.Green.harp,
    surfaceAccentSuccessInvert = BgColorPalette.Green.peacock,
    surfaceAccentError = BgColorPalette.Red.wewak,
    surfaceAccentErrorInvert = BgColorPalette.Red.lonestar,
    surfaceAccentWarning = BgColorPalette.Yellow.grandis,
    surfaceAccentWarningInvert = BgColorPalette.Yellow.spice,
    surfaceAccentNeutral = BgColorPalette.Grey.wildSand,
    surfaceAccentNeutralInvert = BgColorPalette.Grey.mineShaft,

    // Surface highlight
    surfaceHighlightWarning = BgColorPalette.Red.burntSienna,
    surfaceHighlightSecure = BgColorPalette.Green.oceanGreen,
    surfaceBrandLight = BgColorPalette.Blue.spindle,
)

/**
 * Covers the same roles as the dark set, but the shared entries differ: surfaceSecondary matches
 * surfaceAccentInfo (pattensBlue), surfaceTertiary matches surfaceAccentNeutral (alabaster), and
 * surfaceAccentErrorInvert matches surfaceHighlightWarning (thunderbird).
 */
internal fun lightThemeSurfaceColors(): BgSurfaceColors = BgSurfaceColors(
    // Surface
    surfacePrimary = BgColorPalette.Grey.white,
    surfaceSecondary = BgColorPalette.Blue.pattensBlue,
    surfaceTertiary = BgColorPalette.Grey.alabaster,
    surfaceBrand = BgColorPalette.Blue.denim,
    surfaceInvert = BgColorPalette.Blue.blueMainDark,

    // Surface accent
    surfaceAccentInfo = BgColorPalette.Blue.pattensBlue,
    surfaceAccentInfoInvert = BgColorPalette.Blue.blueMainDark,
    surfaceAccentSuccess = BgColorPalette.Green.narvik,
    surfaceAccentSuccessInvert = BgColorPalette.Green.funGreen,
    surfaceAccentError = BgColorPalette.Red.fairPink,
    surfaceAccentErrorInvert = BgColorPalette.Red.thunderbird,
    surfaceAccentWarning = BgColorPalette.Yellow.sandyBeach,
    surfaceAccentWarningInvert = BgColorPalette.Yellow.tangerine,
    surfaceAccentNeutral = BgColorPalette.Grey.alabaster,
    surfaceAccentNeutralInvert = BgColorPalette.Grey.doveGray,

    // Surface highlight
    surfaceHighlightWarning = BgColorPalette.Red.thunderbird,
    surfaceHighlightSecure = BgColorPalette.Green.zuccini,
    surfaceBrandLight = BgColorPalette.Blue.havelockBlue,
)
