/*
 * Holds a flat button's text and ripple colors, without a background.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.ui.graphics.Color

data class FlatButtonColors(
    val textColor: Color,
    val rippleColor: Color,
)
