/*
 * Holds the background surface colours a theme supplies, as one value with a Compose Color for
 * each surface, accent and highlight role.
 */
package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, two sets with the same colours compare equal, and copy can replace single
 * roles while keeping the rest.
 */
data class BgSurfaceColors(
    // Surface
    val surfacePrimary: Color,
    val surfaceSecondary: Color,
    val surfaceTertiary: Color,
    val surfaceBrand: Color,
    val surfaceInvert: Color,

    // Surface accent
    val surfaceAccentInfo: Color,
    val surfaceAccentInfoInvert: Color,
    val surfaceAccentSuccess: Color,
    val surfaceAccentSuccessInvert: Color,
    val surfaceAccentError: Color,
    val surfaceAccentErrorInvert: Color,
    val surfaceAccentWarning: Color,
    val surfaceAccentWarningInvert: Color,
    val surfaceAccentNeutral: Color,
    val surfaceAccentNeutralInvert: Color,

    // Surface highlight
    val surfaceHighlightWarning: Color,
    val surfaceHighlightSecure: Color,
    val surfaceBrandLight: Color,
)
