/*
 * Holds the progress indicator's stroke colour as snapshot state that update overwrites in place,
 * so readers recompose. copy builds a new instance through the first constructor argument.
 */
package com.soldevik.designsystem.compose.progressbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BgProgressIndicatorColors(
    strokeColor: Color = Color.Unspecified,
    // The same colour under the names some callers give it; pass one.
    color: Color = strokeColor,
    progressIndicatorColor: Color = color,
) {

    /**
     * Stores progressIndicatorColor, which defaults to color, which defaults to strokeColor. With
     * strokeColor = A and color = B, the stored colour is B; with none passed, it is Unspecified.
     */
    var strokeColor: Color by mutableStateOf(progressIndicatorColor)
        private set

    fun copy(
        strokeColor: Color = this.strokeColor,
    ): BgProgressIndicatorColors = BgProgressIndicatorColors(strokeColor)

    fun update(other: BgProgressIndicatorColors) {
        strokeColor = other.strokeColor
    }
}
