/*
 * Holds the primary and secondary text colours in Compose snapshot state, so any composable that
 * reads them recomposes when they change. Only update changes them in place; copy returns a new,
 * independent instance.
 */
package com.soldevik.designsystem.compose.text

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BgTextThemeColors internal constructor(
    textColorPrimary: Color,
    textColorSecondary: Color
) {
    var textColorPrimary by mutableStateOf(textColorPrimary)
        private set

    var textColorSecondary by mutableStateOf(textColorSecondary)
        private set

    fun copy(
        textColorPrimary: Color = this.textColorPrimary,
        textColorSecondary: Color = this.textColorSecondary
    ): BgTextThemeColors = BgTextThemeColors(
        textColorPrimary = textColorPrimary,
        textColorSecondary = textColorSecondary
    )

    /**
     * Copies values into this instance, so holders of the existing reference see the new colours.
     */
    fun update(other: BgTextThemeColors) {
        textColorPrimary = other.textColorPrimary
        textColorSecondary = other.textColorSecondary
    }
}
