/*
 * Holds the three tab colors as Compose snapshot state, so composables that read them recompose
 * when a value changes; new variants come from copy.
 */
package com.soldevik.designsystem.compose.tabs

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class TabThemeColors(
    indicatorColor: Color,
    backgroundColor: Color,
    textColorPrimary: Color,
) {
    var indicatorColor by mutableStateOf(indicatorColor)
        private set

    var backgroundColor by mutableStateOf(backgroundColor)
        private set


    var textColorPrimary by mutableStateOf(textColorPrimary)
        private set

    /**
     * Each omitted argument keeps this instance's current color, and a new instance is returned,
     * so copy(indicatorColor = x) leaves the receiver unchanged.
     */
    fun copy(
        indicatorColor: Color = this.indicatorColor,
        backgroundColor: Color = this.backgroundColor,
        textColorPrimary: Color = this.textColorPrimary,
    ): TabThemeColors {
        return TabThemeColors(
            indicatorColor = indicatorColor,
            backgroundColor = backgroundColor,
            textColorPrimary = textColorPrimary
        )
    }
}
