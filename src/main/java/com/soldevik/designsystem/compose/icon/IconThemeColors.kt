/*
 * Holds the two icon colors as Compose snapshot state, so composables reading them recompose when
 * update changes them; outside code cannot assign the properties and must call update or build a
 * new instance with copy.
 */
package com.soldevik.designsystem.compose.icon

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class IconThemeColors(
    strokeColor: Color,
    backgroundColor: Color,
) {
    var strokeColor by mutableStateOf(strokeColor)
        private set
    var backgroundColor by mutableStateOf(backgroundColor)
        private set

    fun copy(
        strokeColor: Color = this.strokeColor,
        backgroundColor: Color = this.backgroundColor
    ): IconThemeColors = IconThemeColors(strokeColor, backgroundColor)

    fun update(other: IconThemeColors) {
        this.strokeColor = other.strokeColor
        this.backgroundColor = other.backgroundColor
    }
}
