package com.soldevik.designsystem.compose.listitem

import androidx.compose.ui.graphics.Color

/**
 * BgListItemIconCaptionIndicatorColors defines all the colors that are needed in order to
 * create the icon and caption indicator color logic for specific states.
 *
 * @param leadingIconColor The color of the leading icon.
 * @param supportingIconColor The color of the supporting icon.
 * @param completedIndicator The color of the indicator when state is completed.
 * @param errorIndicator The color of the indicator when state is error.
 */
data class BgListItemIconCaptionIndicatorColors(
    val leadingIconColor: Color,
    val supportingIconColor: Color,
    val completedIndicator: Color,
    val errorIndicator: Color
)
