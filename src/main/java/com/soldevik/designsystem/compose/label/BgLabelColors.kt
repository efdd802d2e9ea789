/*
 * Groups the text, stroke and background colors of one label color scheme.
 */
package com.soldevik.designsystem.compose.label

import androidx.compose.ui.graphics.Color

data class BgLabelColors(
    val labelSolidContentText: Color,
    val labelOutlinedContentText: Color,
    val labelStroke: Color,
    val labelEmphasisBackground: Color,
)
