/*
 * Bundles the design system's twelve text styles into one immutable value that a theme can
 * provide.
 */
package com.soldevik.designsystem.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The design system's text styles, h1 the largest.
 */
@Immutable
data class BgAppTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val overline: TextStyle,
    val button: TextStyle,
) {
    /**
     * Derived from caption1 on each read, so it keeps caption1's size and family with only the
     * weight raised to SemiBold.
     */
    val caption1SemiBold: TextStyle get() = caption1.copy(fontWeight = FontWeight.SemiBold)
}
