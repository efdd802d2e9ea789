/*
 * Contract for a placeholder highlight: for a given animation progress it supplies a brush, which
 * may be null, and an alpha, along with the repeating spec that drives progress. The empty
 * companion gives extension factories a receiver.
 */
package com.soldevik.designsystem.compose.skeleton

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

/**
 * [PlaceholderHighlight] describes the highlight effect for the `placeholder`.
 */
interface PlaceholderHighlight {
    fun brush(progress: Float, size: Size): Brush?
    fun alpha(progress: Float): Float
    val animationSpec: InfiniteRepeatableSpec<Float>

    companion object
}
