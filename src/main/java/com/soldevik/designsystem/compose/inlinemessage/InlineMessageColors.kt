package com.soldevik.designsystem.compose.inlinemessage

import androidx.compose.ui.graphics.Color

/**
 * [InlineMessageColors] will contain all the colors
 * which will be used on an [InlineMessage] component.
 */
data class InlineMessageColors(
    val textColor: Color,
    val iconColor: Color,
    val backgroundColor: Color,
    val strokeColor: Color
)
