package com.soldevik.designsystem.compose.label

import androidx.compose.ui.graphics.Color

/**
 * The four colors for one label style. The theme holds one set per style.
 */
data class BgLabelColors(
    val textColor: Color,
    val iconColor: Color,
    val backgroundColor: Color,
    val strokeColor: Color,
)
