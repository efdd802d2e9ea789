/*
 * Builds the dark and light icon color sets from palette entries. It also exposes a composition
 * local that lets a theme pass one set down the Compose tree. A set must be provided before any
 * composable reads LocalBgIconColors.
 */
@file:JvmName("BgIconColorsKt")

package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: a new provided value recomposes the whole providing subtree. Reading it with no
 * provider throws an IllegalStateException.
 */
public val LocalBgIconColors: ProvidableCompositionLocal<BgIconColors> =
	staticCompositionLocalOf { error("No BgIconColors provided") }

//region Colors Definition
public fun darkThemeIconColors(): BgIconColors = BgIconColors(
	// region Icons
	iconPrimary = BgColorPalette.Blue.pattensBlue,
	iconSecondary = BgColorPalette.Blue.spindle,
	iconTertiary = BgColorPalette.Grey.silverChalice,
	iconBrand = BgColorPalette.Blue.havelockBlue,
	iconInvert = BgColorPalette.Blue.blueMainDark,
	// endregion

	// region Accent Icons
	iconAccentInfo = BgColorPalette.Blue.blueMain,
	iconAccentSuccess = BgColorPalette.Green.peacock,
	iconAccentError = BgColorPalette.Red.lonestar,
	iconAccentWarning = BgColorPalette.Yellow.spice,
	iconAccentNeutral = BgColorPalette.Grey.mineShaft,
	iconAccentInvert = BgColorPalette.Grey.white,
	// endregion

	// region Highlight Icons
	iconHighlightWarning = BgColorPalette.Red.burntSienna,
	iconHighlightSecure = BgColorPalette.Green.oceanGreen,
	// endregion
)

/**
 * Each call builds a new instance. In the light set, iconAccentError and iconHighlightWarning
 * share a color, iconSecondary matches iconAccentInfo, and both invert roles are white.
 */
public fun lightThemeIconColors(): BgIconColors = BgIconColors(
	// region Icons
	iconPrimary = BgColorPalette.Blue.blueMain,
	iconSecondary = BgColorPalette.Blue.chathamsBlue,
	iconTertiary = BgColorPalette.Grey.ash,
	iconBrand = BgColorPalette.Blue.denim,
	iconInvert = BgColorPalette.Grey.white,
	// endregion

	// region Accent Icons
	iconAccentInfo = BgColorPalette.Blue.chathamsBlue,
	iconAccentSuccess = BgColorPalette.Green.funGreen,
	iconAccentError = BgColorPalette.Red.thunderbird,
	iconAccentWarning = BgColorPalette.Yellow.tangerine,
	iconAccentNeutral = BgColorPalette.Grey.doveGray,
	iconAccentInvert = BgColorPalette.Grey.white,
	// endregion

	// region Highlight Icons
	iconHighlightWarning = BgColorPalette.Red.thunderbird,
	iconHighlightSecure = BgColorPalette.Green.zuccini,
	// endregion
)
//endregion
