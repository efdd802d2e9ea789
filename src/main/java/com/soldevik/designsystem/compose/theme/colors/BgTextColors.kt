/*
 * Holds one Color for each of the fourteen text roles a theme supplies. The light and dark factory
 * functions fill these roles.
 */
package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two sets with equal colors compare equal, and copy() can override single roles.
 */
data class BgTextColors(
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textBrand: Color,
    val textInvert: Color,
    val textAccentInfo: Color,
    val textAccentSuccess: Color,
    val textAccentError: Color,
    val textAccentWarning: Color,
    val textAccentNeutral: Color,
    val textAccentInvert: Color,
    val textHighlightWarning: Color,
    val textHighlightSecure: Color,
    val textDisable: Color,
)
