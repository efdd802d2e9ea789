package com.soldevik.designsystem.compose.listitem

import androidx.compose.ui.graphics.Color

/**
 * BgListItemIconCaptionIndicatorColors defines all the colors that are needed in order to
 * create the icon and caption indicator color logic for specific states.
 *
 * @param default The default color for the indicator.
 * @param pending The color of the indicator when state is pending.
 * @param success The color of the indicator when state is success.
 * @param error The color of the indicator when state is error.
 */
data class BgListItemIconCaptionIndicatorColors(
    val default: Color,
    val pending: Color,
    val success: Color,
    val error: Color
)
