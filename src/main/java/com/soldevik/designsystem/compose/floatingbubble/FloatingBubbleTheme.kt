/*
 * Holds the three colors of a floating bubble in Compose snapshot state, so composables that read
 * them are tracked by recomposition. Outside this class the properties are read-only, and copy
 * builds a new instance instead of changing this one.
 */
package com.soldevik.designsystem.compose.floatingbubble

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class FloatingBubbleTheme(
    backgroundColor: Color,
    borderColor: Color,
    indicatorFillColor: Color,
) {
    var backgroundColor by mutableStateOf(backgroundColor)
        private set

    var borderColor by mutableStateOf(borderColor)
        private set

    var indicatorFillColor by mutableStateOf(indicatorFillColor)
        private set

    /**
     * Each default is this instance's current value, so copy(borderColor = x) keeps the other two
     * colors and returns a separate object.
     */
    fun copy(
        backgroundColor: Color = this.backgroundColor,
        borderColor: Color = this.borderColor,
        indicatorFillColor: Color = this.indicatorFillColor,
    ): FloatingBubbleTheme = FloatingBubbleTheme(backgroundColor, borderColor, indicatorFillColor)
}
