/*
 * Holds a background and a text color in Compose snapshot state. Outside code can read the colors
 * but cannot assign them.
 */
package com.soldevik.designsystem.compose.bottomindicator

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BottomIndicatorThemeColors(
    background: Color,
    text: Color
) {
    var background: Color by mutableStateOf(background)
        private set

    var text: Color by mutableStateOf(text)
        private set

    /**
     * Returns a new instance and leaves this one unchanged. Any color not passed keeps its current
     * value.
     */
    fun copy(
        background: Color = this.background,
        text: Color = this.text
    ): BottomIndicatorThemeColors = BottomIndicatorThemeColors(
        background = background,
        text = text
    )
}
