/*
 * Bundles three colors, border, fill and text, as one value with value equality.
 */
package com.soldevik.designsystem.compose.badge

import androidx.compose.ui.graphics.Color

data class CounterColors(
    val borderColor: Color,
    val fillColor: Color,
    val textColor: Color
)
