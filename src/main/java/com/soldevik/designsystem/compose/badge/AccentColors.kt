/*
 * Holds the three colors used for the border, icon and background.
 */
package com.soldevik.designsystem.compose.badge

import androidx.compose.ui.graphics.Color

public data class AccentColors(
    public val borderColor: Color,
    public val iconColor: Color,
    public val backgroundColor: Color
)
