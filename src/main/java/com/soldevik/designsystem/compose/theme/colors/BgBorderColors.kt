package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Border color roles for one theme. Equality compares all twelve colors.
 */
data class BgBorderColors(
    val borderPrimary: Color,
    val borderBrand: Color,
    val borderAccentInfo: Color,
    val borderAccentSuccess: Color,
    val borderAccentError: Color,
    val borderAccentWarning: Color,
    val borderAccentNeutral: Color,
    val borderHighlightWarning: Color,
    val borderSecondary: Color,
    val borderInvert: Color,
    val borderHighlightSecure: Color,
    val borderBrandLight: Color,
)
