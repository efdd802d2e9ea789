/*
 * The fade highlight's brush is a single SolidColor built once per instance and ignores progress
 * and size. Its alpha returns progress unchanged, so the highlight's opacity follows the running
 * animation value directly.
 */
package com.soldevik.designsystem.compose.skeleton

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

@Immutable
internal data class Fade(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>
): PlaceholderHighlight {
    private val brush = SolidColor(highlightColor)
    override fun brush(progress: Float, size: Size): Brush = brush
    override fun alpha(progress: Float): Float = progress
}
