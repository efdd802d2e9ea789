/*
 * Bundles a border and a fill color as one value with value equality.
 */
package com.soldevik.designsystem.compose.badge

import androidx.compose.ui.graphics.Color

data class IndicatorColors(
    val borderColor: Color,
    val fillColor: Color
)
