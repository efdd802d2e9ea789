/*
 * Holds the card background and border colors in Compose snapshot state; nothing in the class
 * reassigns them, so variants are made with copy, which builds a new instance.
 */
package com.soldevik.designsystem.compose.card

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BgCardThemeColors(
    background: Color,
    border: Color,
) {
    var background by mutableStateOf(background)
        private set

    var border by mutableStateOf(border)
        private set

    fun copy(
        background: Color = this.background,
        border: Color = this.border,
    ): BgCardThemeColors = BgCardThemeColors(background, border)
}
