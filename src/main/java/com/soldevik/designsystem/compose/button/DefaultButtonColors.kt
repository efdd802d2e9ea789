/*
 * Holds the three colors a default button style draws with.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.ui.graphics.Color

data class DefaultButtonColors(
    val textColor: Color,
    val rippleColor: Color,
    val backgroundColor: Color,
)
