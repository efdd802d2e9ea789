/*
 * Holds the two text-selection colours as Compose snapshot state, so composables that read them
 * recompose when update replaces the values in place. Outside code can change them only through
 * update, or get a new instance from copy.
 */
package com.soldevik.designsystem.compose.selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BgSelectionContainerColors(
    handleColor: Color,
    backgroundColor: Color
) {
    var handleColor by mutableStateOf(handleColor)
        private set
    var backgroundColor by mutableStateOf(backgroundColor)
        private set


    fun copy(
        handleColor: Color = this.handleColor,
        backgroundColor: Color = this.backgroundColor,
    ): BgSelectionContainerColors = BgSelectionContainerColors(handleColor, backgroundColor)

    fun update(other: BgSelectionContainerColors) {
        handleColor = other.handleColor
        backgroundColor = other.backgroundColor
    }

}
