/*
 * Holds the five colors a checkbox is drawn with, each backed by Compose snapshot state so
 * composables that read one recompose if it changes. The setters are private and this class never
 * assigns them after construction, so a different palette is made through copy instead.
 */
package com.soldevik.designsystem.compose.checkbox

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BgCheckboxThemeColors(
    checkedColor: Color,
    uncheckedColor: Color,
    checkmarkColor: Color,
    disabledCheckedColor: Color,
    disabledUncheckedColor: Color
) {
    var checkedColor: Color by mutableStateOf(checkedColor)
        private set

    var uncheckedColor: Color by mutableStateOf(uncheckedColor)
        private set

    var checkmarkColor: Color by mutableStateOf(checkmarkColor)
        private set

    var disabledCheckedColor: Color by mutableStateOf(disabledCheckedColor)
        private set

    var disabledUncheckedColor: Color by mutableStateOf(disabledUncheckedColor)
        private set

    /**
     * Builds a new instance in which any color not passed is taken from this instance's current
     * value, leaving this instance unchanged.
     */
    @Suppress("LongParameterList")
    fun copy(
        checkedColor: Color = this.checkedColor,
        uncheckedColor: Color = this.uncheckedColor,
        checkmarkColor: Color = this.checkmarkColor,
        disabledCheckedColor: Color = this.disabledCheckedColor,
        disabledUncheckedColor: Color = this.disabledUncheckedColor
    ) = BgCheckboxThemeColors(
        checkedColor = checkedColor,
        uncheckedColor = uncheckedColor,
        checkmarkColor = checkmarkColor,
        disabledCheckedColor = disabledCheckedColor,
        disabledUncheckedColor = disabledUncheckedColor
    )
}
