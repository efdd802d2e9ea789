/*
 * Holds background image colours as Compose snapshot state, so any composable that reads them
 * recomposes when update copies in another instance's values. The setters are private, so only
 * update changes them.
 */
package com.soldevik.designsystem.compose.photo

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BgImageThemeColors(
    surfaceColor: Color,
    textColor: Color
) {

    var surfaceColor by mutableStateOf(surfaceColor)
        private set

    var textColor by mutableStateOf(textColor)
        private set

    /**
     * The result's surface is loadingPlaceholderBackgroundColor, which defaults to surfaceColor;
     * if both are passed, the placeholder value wins.
     */
    fun copy(
        surfaceColor: Color = this.surfaceColor,
        textColor: Color = this.textColor,
        // The surface colour under the name some callers give it: the colour behind a loading image.
        loadingPlaceholderBackgroundColor: Color = surfaceColor,
    ): BgImageThemeColors = BgImageThemeColors(loadingPlaceholderBackgroundColor, textColor)

    fun update(other: BgImageThemeColors) {
        surfaceColor = other.surfaceColor
        textColor = other.textColor
    }
}
