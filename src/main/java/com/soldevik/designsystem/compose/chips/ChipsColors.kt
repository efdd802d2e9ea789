/*
 * Groups the four colors a chip draws: background, border, text and icon.
 */
package com.soldevik.designsystem.compose.chips

import androidx.compose.ui.graphics.Color

internal data class ChipsColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color,
    val iconColor: Color,
)
