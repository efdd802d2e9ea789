/*
 * Holds the icon button ripple colour as observable snapshot state.
 */
package com.soldevik.designsystem.compose.button

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BgIconButtonThemeColors(
    rippleColor: Color
) {
    /**
     * Reads in composition recompose when the value changes; copy builds a new instance.
     */
    var rippleColor by mutableStateOf(rippleColor)
        private set

    fun copy(rippleColor: Color = this.rippleColor): BgIconButtonThemeColors =
        BgIconButtonThemeColors(rippleColor)
}
